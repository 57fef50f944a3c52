/*
 * Runs a form that records one measured structure against a planning record passed in the fragment
 * arguments, either as a new measurement or as an edit of a stored one. initialize wires the
 * views, puts the planning type into a disabled spinner, restores stored values on edit, and
 * attaches text watchers that recompute volumes while the user types; setLayout then shows the
 * fields for that spinner index. Tapping the photo runs permission checks, the camera and a crop,
 * leaving the cropped image in FinalUri. saveToDB validates the fields for selectedPlanningType,
 * builds a MojMapBean and copies any photo to external storage. Then, depending on the network and
 * on whether the record is new or has a local id, it either sends the JSON from getMojMapData
 * through the presenter or saves the record on the phone.
 */
package com.elsazo.modules.moj.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.modules.moj.presenters.MojMapManPowerPresenter;
import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;
import com.elsazo.utils.GPSTracker;
import com.elsazo.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the presenter's view through FormCommonActivityListener, and as its own click and
 * radio-group listener. Every view registered with this sends its events to onClick or
 * onCheckedChanged.
 */
public class MojMapManpowerNewFormFragment extends Fragment
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, FormCommonActivityListener {
    /**
     * Created in onViewCreated and set to null in clearData. Id allocation, the structure volume,
     * the login role and all saving and sending go through it, so no presenter call may run after
     * clearData.
     */
    private MojMapManPowerPresenter presenter;
    private ImageView img_back, img_add;
    private TextView txt_volume, txt_water_length, txt_marks, txt_volume_two, txt_note, txt_volume_one_initial,
            txt_volume_two_initial;
    private EditText edt_length, edt_width, edt_bandh_number, edt_bandh_length, edt_bandh_hight, edt_sign,
            edt_depth, edt_name, edt_ghar_name, edt_sign_one, edt_unit, edt_row_number, edt_hole_number;
    private RadioGroup treatmentGroup;
    /**
     * Starts at 0, meaning no treatment is chosen. A check on the manpower radio button sets it to
     * 1 and the machine button sets it to 2; setLayout position 8 sets 1 directly. saveToDB
     * refuses to save while it is still 0.
     */
    private int treatment = 0;
    /**
     * Created only by the permission paths. When it stays null, saveToDB leaves the bean's
     * latitude and longitude unset and getMojMapData leaves the photo location out of the JSON.
     */
    private GPSTracker gps;
    private static final int REQUEST_IMAGE_CAPTURE = 1001;
    /**
     * Reusing the crop library's own request code lets onActivityResult recognise the result that
     * Crop.start delivers.
     */
    private static final int REQUEST_CROP_ICON = Crop.REQUEST_CROP;
    /**
     * outputUri is the file the camera writes and the crop reads; cropUri is the file the crop
     * writes. outputUri is reset to null after a successful crop.
     */
    private Uri outputUri = null, cropUri = null;
    /**
     * FinalUri is non-null once a photo has been captured and cropped in this session. saveToDB
     * uses it to decide whether to store a photo.
     */
    private Uri FinalUri = null;
    /**
     * True only when the arguments carry the action "add"; any other action, or no arguments at
     * all, puts the form in edit mode.
     */
    private boolean isAdd;
    /**
     * Planning-type names from the string array, in spinner order. Indexes into this list are the
     * positions setLayout switches on.
     */
    private List<String> mListType;
    private EditText edt_measurement_unit;
    private Button btn_submit;
    private LinearLayout layout_photo;
    private CheckBox bjsCheckbox;
    private RelativeLayout layout_mojmap, layout_newzalele, layout_type, layout_volume, layoutVihirPunanrbharanCheck;
    private RelativeLayout layout_include_lenght, layout_include_width, layout_include_depth, layout_include_volume, layout_include_totalvolume;
    private RelativeLayout layout_measurement_unit;
    private LinearLayout include_mojmap_type_one, include_mojmap_type_two;
    private Spinner spinner_work_type;
    private TextInputLayout input_name, input_ghar_name, input_row, input_hole, input_sign_one,
            input_length, input_width, input_depth;
    private Bundle bundle;
    private NiyojanPlanningBean mNiyojanPlanningBean;
    /**
     * The stored record being edited, taken from the arguments. It stays null when adding, and
     * every edit-only path reads it.
     */
    private MojMapBean mojMapBean;
    /**
     * Built anew by each saveToDB call and read back by getMojMapData, so getMojMapData only gives
     * full data after saveToDB has filled this bean.
     */
    private MojMapBean mojMapManpowerBean;
    /**
     * The type name that the restore switch, saveToDB and getMojMapData compare against. On edit
     * it is first set from the stored record, and the spinner listener sets it again on every
     * selection.
     */
    private String selectedPlanningType = "";
    private boolean isSpinnerWorkType = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Logs the page-load event. The layout is inflated with no parent, so the fragment manager
        // adds the view itself and the root's layout_* attributes are not resolved against the
        // container.
        Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_manpower_new_form_page_load));
        return inflater.inflate(R.layout.activity_mojmap_manpower_new_form, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be read before initialize, which takes the planning record and the
        // action from them.
        bundle = getArguments();
        // The presenter must exist before initialize, because initialize asks it for the login
        // role and the watcher constructors ask it for the structure volume.
        presenter = new MojMapManPowerPresenter(this);
        initialize(view);
        // Runs after initialize, which assigns img_back, img_add and btn_submit; registering
        // earlier would dereference null views.
        setClickListener();
    }

    /**
     * Required by FormCommonActivityListener; this form has nothing to refresh here.
     */
    @Override
    public void updateUI() {

    }

    private void setClickListener() {
        img_back.setOnClickListener(this);
        img_add.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    /**
     * Binds every view, loads the planning record and its photo, and restores a stored measurement
     * when editing. It then attaches the watchers and role rules. Edit mode returns early when no
     * stored record was passed, so everything after that point is skipped in that case.
     */
    private void initialize(View view) {
        // setActionbar runs first because it assigns img_back from the toolbar.
        setActionbar(view);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.layout_main);
        Utils.setupUI(layout, getActivity());
        bjsCheckbox = (CheckBox) view.findViewById(R.id.bjsCheckbox);
        // For the "tc" role the BJS checkbox is shown, and for "village" it is hidden. Any other
        // role keeps the layout default until the role check near the end of this method, which
        // sets the visibility again for every role.
        if (presenter.userLoginAs().equalsIgnoreCase("tc")) {
            bjsCheckbox.setVisibility(View.VISIBLE);
        } else if (presenter.userLoginAs().equalsIgnoreCase("village")) {
            bjsCheckbox.setVisibility(View.GONE);
        }
        layout_mojmap = (RelativeLayout) view.findViewById(R.id.layout_mojmap);
        layout_volume = (RelativeLayout) view.findViewById(R.id.layout_volume);
        layout_photo = (LinearLayout) view.findViewById(R.id.layout_photo);
        layout_newzalele = (RelativeLayout) view.findViewById(R.id.layout_newzalele);
        layout_type = (RelativeLayout) view.findViewById(R.id.layout_type);
        layout_include_lenght = (RelativeLayout) view.findViewById(R.id.layout_include_length);
        layout_include_width = (RelativeLayout) view.findViewById(R.id.layout_include_width);
        layout_include_depth = (RelativeLayout) view.findViewById(R.id.layout_include_depth);
        layout_include_volume = (RelativeLayout) view.findViewById(R.id.layout_include_volume);
        layout_include_totalvolume = (RelativeLayout) view.findViewById(R.id.layout_include_total_volume);
        txt_volume_two_initial = (TextView) view.findViewById(R.id.txt_volume_two_initial);
        txt_volume_one_initial = (TextView) view.findViewById(R.id.txt_volume_one_initial);
        txt_volume = (TextView) view.findViewById(R.id.txt_volume);
        txt_note = (TextView) view.findViewById(R.id.txt_note);
        txt_marks = (TextView) view.findViewById(R.id.txt_marks);
        txt_water_length = (TextView) view.findViewById(R.id.txt_water_length);
        txt_volume_two = (TextView) view.findViewById(R.id.txt_volume_two);
        layoutVihirPunanrbharanCheck = (RelativeLayout) view.findViewById(R.id.layout_vihir_punanrbharan_check);
        include_mojmap_type_one = (LinearLayout) view.findViewById(R.id.include_mojmap_type_one);
        include_mojmap_type_two = (LinearLayout) view.findViewById(R.id.include_mojmap_type_two);
        edt_name = (EditText) view.findViewById(R.id.edt_name);
        edt_row_number = (EditText) view.findViewById(R.id.edt_row_number);
        edt_hole_number = (EditText) view.findViewById(R.id.edt_hole_number);
        edt_ghar_name = (EditText) view.findViewById(R.id.edt_ghar_name);
        edt_unit = (EditText) view.findViewById(R.id.edt_unit);
        edt_sign_one = (EditText) view.findViewById(R.id.edt_sign_one);
        edt_sign = (EditText) view.findViewById(R.id.edt_sign);
        edt_length = (EditText) view.findViewById(R.id.edt_length);
        // setRawInputType only selects a numeric keyboard with a decimal point and adds no input
        // filter. The WatchText watchers attached later enforce digit counts and formatting.
        edt_length.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edt_width = (EditText) view.findViewById(R.id.edt_width);
        edt_width.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        layout_measurement_unit = (RelativeLayout) view.findViewById(R.id.measurement_unit);
        edt_measurement_unit = (EditText) view.findViewById(R.id.edt_measurement_unit);

        edt_bandh_length = (EditText) view.findViewById(R.id.edt_bandh_length);
        edt_bandh_length.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        edt_bandh_hight = (EditText) view.findViewById(R.id.edt_bandh_hight);
        edt_bandh_hight.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        edt_depth = (EditText) view.findViewById(R.id.edt_depth);
        edt_depth.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        img_add = (ImageView) view.findViewById(R.id.img_add);
        btn_submit = (Button) view.findViewById(R.id.btn_submit);
        treatmentGroup = (RadioGroup) view.findViewById(R.id.treatment_group);
        treatmentGroup.setOnCheckedChangeListener(this);
        input_ghar_name = (TextInputLayout) view.findViewById(R.id.input_ghar_name);
        input_name = (TextInputLayout) view.findViewById(R.id.input_name);
        input_row = (TextInputLayout) view.findViewById(R.id.input_row);
        input_width = (TextInputLayout) view.findViewById(R.id.input_width);
        input_length = (TextInputLayout) view.findViewById(R.id.input_length);
        input_depth = (TextInputLayout) view.findViewById(R.id.input_depth);
        input_hole = (TextInputLayout) view.findViewById(R.id.input_hole);
        input_sign_one = (TextInputLayout) view.findViewById(R.id.input_sign_one);

        edt_bandh_number = (EditText) view.findViewById(R.id.edt_bandh_number);
        edt_bandh_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The note is shown while the bandh-number field has focus and hidden when
                    // focus leaves, but only for the two types compared here. Both types also
                    // belong to the bandh group in saveToDB.
                    if (selectedPlanningType.equals("\u0932\u0942\u091c \u092c\u094b\u0932\u094d\u0921\u0930 \u0938\u094d\u091f\u094d\u0930\u0915\u094d\u091a\u0930 LBS / \u0938\u094d\u091f\u094b\u0928 \u0917\u0932\u0940 \u092a\u094d\u0932\u0917 (SGP)") || selectedPlanningType.equals("\u0917\u0945\u092c\u093f\u092f\u0928 \u092c\u0902\u0927\u093e\u0930\u093e")) {
                        txt_note.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (selectedPlanningType.equals("\u0932\u0942\u091c \u092c\u094b\u0932\u094d\u0921\u0930 \u0938\u094d\u091f\u094d\u0930\u0915\u094d\u091a\u0930 LBS / \u0938\u094d\u091f\u094b\u0928 \u0917\u0932\u0940 \u092a\u094d\u0932\u0917 (SGP)") || selectedPlanningType.equals("\u0917\u0945\u092c\u093f\u092f\u0928 \u092c\u0902\u0927\u093e\u0930\u093e")) {
                        txt_note.setVisibility(View.GONE);
                    }
                }
            }
        });

        spinner_work_type = (Spinner) view.findViewById(R.id.spinner_work_type);
        // The spinner is disabled so the user cannot change the type. The type comes from the
        // planning record or the stored measurement and is selected only by code.
        spinner_work_type.setEnabled(false);

        // Must run before the mListType lookups below, because it loads the list.
        setWorkTypeSpinner();

        /* Planning record passed in the arguments */
        mNiyojanPlanningBean = (NiyojanPlanningBean) bundle.getSerializable("NiyojanPlanning");
        EditText edt_unit_purvizalele = (EditText) view.findViewById(R.id.edt_unit_purvizalele);
        // Shows the planning record's unit and the unit label that Utils.getUnit gives for its
        // type. Both are empty when there is no planning record.
        edt_unit_purvizalele.setText(mNiyojanPlanningBean == null ? "" : mNiyojanPlanningBean.getUNIT());
        TextView txt_unit_purvizalele = (TextView) view.findViewById(R.id.txt_unit_purvizalele);
        txt_unit_purvizalele.setText(mNiyojanPlanningBean == null ? "" : Utils.getUnit(mNiyojanPlanningBean.getTYPE()));

        LinearLayout imagelayout = (LinearLayout) view.findViewById(R.id.layout_niyojan_photo);
        ImageView img_niyojan_add = (ImageView) view.findViewById(R.id.img_niyojan_add);
        // Planning photos follow the name NiyojanPlanning_<planning id>.jpg inside external_dir on
        // external storage.
        String path = Utils.getExternalStoragePath() + "/" + getResources().getString(R.string.external_dir) + "/" + "NiyojanPlanning" + "_" + mNiyojanPlanningBean.getID() + ".jpg";
        File imageFile = new File(path);
        if (getActivity() != null && imageFile.exists()) {
            imagelayout.setVisibility(View.VISIBLE);
            Uri uri = Utils.getUri(getActivity(), imageFile);
            // Memory and disk caching are skipped so that a file rewritten under the same name is
            // read again instead of served from cache. The preview is fixed at 300 by 300 pixels.
            Glide.with(this).load(uri).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(img_niyojan_add);
            img_niyojan_add.getLayoutParams().height = 300;
            img_niyojan_add.getLayoutParams().width = 300;
        } else {
            imagelayout.setVisibility(View.GONE);
        }

        // Only an "add" action, compared ignoring case, starts a new measurement. Everything else,
        // including a missing bundle, is treated as an edit.
        if (bundle == null || !bundle.getString("action", "").
                equalsIgnoreCase("add")) { //Edit Form

            isAdd = false;

            if (bundle != null) {
                mojMapBean = (MojMapBean) bundle.getSerializable("MojMapManpowerNewForm");
            }

            if (mojMapBean == null)
                return;

            // A stored type that is blank, unknown or at index 0 falls back to the first list
            // entry. For example, a type found at index 3 keeps that type, while one not in the
            // list gives indexOf -1 and the first entry is used.
            if (Utils.isValidString(mojMapBean.getTYPE()) &&
                    mListType.indexOf(mojMapBean.getTYPE()) > 0) {
                selectedPlanningType = mojMapBean.getTYPE();
            } else {
                selectedPlanningType = mListType.get(0);
            }

            // setSelection lets the spinner's item-selected listener, set in setWorkTypeSpinner,
            // store the type again and call setLayout for this index.
            spinner_work_type.setSelection(mListType.indexOf(selectedPlanningType));

            if (Utils.isValidString(selectedPlanningType)) {
                // Location is requested or prompted at load time so that coordinates can be ready
                // when a photo is taken.
                checkLocationPermission();
            }

            // A null treatment becomes 0, and any value other than 1 checks the machine button.
            // Because the listener is already registered, that check sets treatment to 2. So "1"
            // restores manpower (1), while null or "2" both end as machine (2).
            int val = mojMapBean.getTREATMENT() != null ? Integer.parseInt(mojMapBean.getTREATMENT()) : 0;

            treatment = val;
            if (val == 1) {
                treatmentGroup.check(R.id.treatment_man);
            } else {
                treatmentGroup.check(R.id.treatment_machine);
            }

            // Same directory and MojMapManpower_<id>.jpg name that saveToDB writes, so a photo
            // saved earlier is shown here.
            String photokey = Utils.getExternalStoragePath() + "/" + getResources().getString(R.string.external_dir) + "/" + "MojMapManpower" + "_" + mojMapBean.getID() + ".jpg";
            File fileImg = new File(photokey);

            if (fileImg.exists()) {
                Glide.with(this).load(Uri.fromFile(fileImg)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(img_add);
                img_add.getLayoutParams().height = 300;
                img_add.getLayoutParams().width = 300;
            }

            CustomEditTextView edt_volume = (CustomEditTextView) view.findViewById(R.id.edt_volume);

            // Restores stored values per type. Length, width, depth and the computed volumes are
            // cleared rather than restored, while the initial-volume text shows the stored VOLUME
            // until new dimensions are typed.
            switch (selectedPlanningType) {
                case "\u0935\u093f\u0939\u0940\u0930 \u092a\u0941\u0928\u0930\u094d\u092d\u0930\u0923":
                    edt_unit.setText(mojMapBean.getUNIT());

                    // For this type, volume follows the unit count: each whole unit adds 800, so a
                    // unit of 3 shows 2400. The new-units watcher below also writes edt_unit,
                    // which triggers this one again.
                    edt_unit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            if (Utils.isValidString(editable.toString())) {
                                // Integer.parseInt accepts only whole numbers here.
                                int unit = 800 * Integer.parseInt(editable.toString());
                                edt_volume.setText(String.valueOf(unit));
                            }
                        }
                    });
                    break;
                // For this dimension group, row and hole numbers are restored, and
                // txt_volume_one_initial shows the stored volume until length, width and depth are
                // typed again.
                case "\u0938\u0932\u0917 \u0938\u092e\u092a\u093e\u0924\u0933\u0940 \u091a\u0930 (CCT)":
                case "\u0916\u094b\u0932 \u0938\u0932\u0917 \u0938\u092e\u092a\u093e\u0924\u0933\u0940 \u091a\u0930 (Deep CCT / WAT)":
                case "\u091c\u0932\u0936\u094b\u0937\u0915 \u091a\u0930 (WADT)":
                    edt_row_number.setText(mojMapBean.getROW_NUMBER());
                    edt_length.setText("");
                    edt_width.setText("");
                    edt_depth.setText("");
                    txt_volume.setText("");
                    txt_volume_one_initial.setText(mojMapBean.getVOLUME());
                    edt_hole_number.setText(mojMapBean.getHOLE_NUMBER());
                    break;
                // For these two types the hole-number field is reused. It gets a fixed hint and
                // shows the stored SIGN instead of a hole number.
                case "\u0907\u0928\u0932\u0947\u091f \u0906\u0909\u091f\u0932\u0947\u091f \u0936\u0947\u0924\u0924\u0933\u0947":
                case "\u0928\u093e\u0932\u093e \u0930\u0941\u0902\u0926\u0940\u0915\u0930\u0923 / \u0916\u094b\u0932\u0940\u0915\u0930\u0923 / \u0917\u093e\u0933 \u0915\u093e\u0922\u0923\u0947 (NRK)":
                    edt_hole_number.setHint("जागेची ओळख खूण");
                    edt_hole_number.setText(mojMapBean.getSIGN());
                    edt_length.setText("");
                    edt_width.setText("");
                    edt_depth.setText("");
                    txt_volume.setText("");
                    txt_volume_one_initial.setText(mojMapBean.getVOLUME());
                    break;
                // Bandh group: the bandh number, marks, sign and stored volume are restored.
                // Height, length, water length and the new volume start empty, so the user types
                // height and length again.
                case "\u0932\u0939\u093e\u0928 \u092e\u093e\u0924\u0940 \u092c\u0902\u0927\u093e\u0930\u093e":
                case "\u0932\u0942\u091c \u092c\u094b\u0932\u094d\u0921\u0930 \u0938\u094d\u091f\u094d\u0930\u0915\u094d\u091a\u0930 LBS / \u0938\u094d\u091f\u094b\u0928 \u0917\u0932\u0940 \u092a\u094d\u0932\u0917 (SGP)":
                case "\u0917\u0945\u092c\u093f\u092f\u0928 \u092c\u0902\u0927\u093e\u0930\u093e":
                case "\u092e\u093e\u0924\u0940 \u0928\u093e\u0932\u093e \u092c\u093e\u0902\u0927":
                case "\u0938\u093f\u092e\u0947\u0902\u091f \u0928\u093e\u0932\u093e \u092c\u093e\u0902\u0927":
                    edt_bandh_number.setText(mojMapBean.getBANDH_NUMBER());
                    edt_bandh_hight.setText("");
                    edt_bandh_length.setText("");
                    txt_marks.setText(mojMapBean.getMARKS());
                    txt_water_length.setText("");
                    edt_sign.setText(mojMapBean.getSIGN());
                    txt_volume_two.setText("");
                    txt_volume_two_initial.setText(mojMapBean.getVOLUME());
                    // The measurement unit is restored only for the first two labels of this
                    // group, the same two that saveToDB requires it for.
                    if (selectedPlanningType.equalsIgnoreCase("\u0932\u0939\u093e\u0928 \u092e\u093e\u0924\u0940 \u092c\u0902\u0927\u093e\u0930\u093e") || selectedPlanningType.equalsIgnoreCase("\u0932\u0942\u091c \u092c\u094b\u0932\u094d\u0921\u0930 \u0938\u094d\u091f\u094d\u0930\u0915\u094d\u091a\u0930 LBS / \u0938\u094d\u091f\u094b\u0928 \u0917\u0932\u0940 \u092a\u094d\u0932\u0917 (SGP)")) {
                        edt_measurement_unit.setText(mojMapBean.getMeasurementUnit());
                    }
                    break;
                // Restores row, hole and stored volume for this type; the dimension fields end
                // empty.
                case "\u0928\u093e\u0932\u094d\u092f\u093e\u0924 \u0938\u094b\u0921\u0932\u0947\u0932\u094d\u092f\u093e \u091f\u092a\u094d\u092a\u094d\u092f\u093e\u091a\u0947 \u092a\u093f\u091a\u093f\u0902\u0917":
                    treatmentGroup.getChildAt(0).setSelected(true);
                    edt_depth.setText(String.valueOf(0.25));
                    edt_depth.setEnabled(false);

                    edt_length.setText("");
                    edt_width.setText("");
                    edt_depth.setText("");
                    txt_volume.setText("");
                    if (mojMapBean != null) {
                        edt_row_number.setText(mojMapBean.getROW_NUMBER());
                        txt_volume_one_initial.setText(mojMapBean.getVOLUME());
                        edt_hole_number.setText(mojMapBean.getHOLE_NUMBER());
                    }
                    break;
            }

        } else {
            // Add mode: a planning record with a valid type triggers the location check, and the
            // spinner is set to that type's index, or to 0 when there is no planning record.
            isAdd = true;
            if (mNiyojanPlanningBean != null) {
                if (Utils.isValidString(mNiyojanPlanningBean.getTYPE())) {
                    checkLocationPermission();
                }
            }
            spinner_work_type.setSelection(mNiyojanPlanningBean == null ? 0 :
                    mListType.indexOf(mNiyojanPlanningBean.getTYPE()));

        }

        // Attached only after the restore above, so the setText calls made while restoring do not
        // run a volume calculation that would overwrite the stored volume shown. The second
        // argument is the number of integer digits allowed: 4 for length, 3 for width and 2 for
        // depth.
        edt_length.addTextChangedListener(new WatchText1(edt_length, 4));
        edt_width.addTextChangedListener(new WatchText1(edt_width, 3));
        edt_depth.addTextChangedListener(new WatchText1(edt_depth, 2));

        // Same scheme for the bandh fields: up to 4 integer digits for length and 2 for height,
        // each with at most two decimals.
        edt_bandh_length.addTextChangedListener(new WatchText2(edt_bandh_length, 4));
        edt_bandh_hight.addTextChangedListener(new WatchText2(edt_bandh_hight, 2));

        EditText edt_unit_newzalele = (EditText) view.findViewById(R.id.edt_unit_newzalele);
        // Keeps edt_unit equal to the stored unit plus the newly entered units, or to just the new
        // units when there is no stored unit.
        edt_unit_newzalele.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utils.isValidString(editable.toString())) {
                    if (mojMapBean != null && mojMapBean.getUNIT() != null
                            && !TextUtils.isEmpty(mojMapBean.getUNIT())) {
                        // Example: stored unit "2" and typed "3" give edt_unit "5". For the type
                        // with the 800-per-unit watcher, that then shows a volume of 4000.
                        int newUnit = Integer.parseInt(editable.toString()) + Integer.parseInt(mojMapBean.getUNIT());
                        edt_unit.setText(String.valueOf(newUnit));
                    } else {
                        try {
                            int newUnit = Integer.parseInt(editable.toString());
                            edt_unit.setText(String.valueOf(newUnit));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    // Clearing the new-units field puts edt_unit back to the stored unit, or
                    // empties it when there is none.
                    if (mojMapBean != null && mojMapBean.getUNIT() != null
                            && !TextUtils.isEmpty(mojMapBean.getUNIT())) {
                        edt_unit.setText(String.valueOf(mojMapBean.getUNIT()));
                    }else {
                        edt_unit.setText("");
                    }
                }
            }
        });

        // The "tc" role gets a read-only form: every EditText that getTouchables returns at this
        // moment is disabled and made unfocusable, while the BJS checkbox stays visible.
        if (presenter.userLoginAs().equalsIgnoreCase("tc")) {
            bjsCheckbox.setVisibility(View.VISIBLE);
            for (View v : layout.getTouchables()) {
                if (v instanceof EditText) {
                    EditText editText = (EditText) v;
                    editText.setEnabled(false);
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                }
            }
        } else {
            bjsCheckbox.setVisibility(View.GONE);
        }
        CheckBox vihirPunarbharan = (CheckBox) view.findViewById(R.id.chk_vihir_punarbharan);
        // Checking the box sets the displayed volume to 1200 (800 + 400), and unchecking it sets
        // "0". saveToDB stores txt_volume as VOLUME for the unit-based type.
        vihirPunarbharan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    txt_volume.setText(String.valueOf(800 + 400));
                } else {
                    txt_volume.setText("" + 0);
                }

            }
        });
    }

    /**
     * Loads the planning-type list and binds it to the spinner. The list is loaded even when the
     * fragment is detached, so the mListType lookups in initialize still work, but the adapter is
     * only set when an activity is present.
     */
    private void setWorkTypeSpinner() {
        mListType = Arrays.asList(getResources().getStringArray(R.array.items_array_planning_type));
        Log.i("District  Size", "" + mListType.size());
        ArrayAdapter dataAdapter;
        if (getActivity() != null) {
            dataAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, mListType);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_work_type.setAdapter(dataAdapter);
        }
        spinner_work_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_manpower_new_form_item_selected));
                // Only programmatic selections reach this listener, since the spinner is disabled.
                // Each one stores the chosen name and applies setLayout for its index.
                selectedPlanningType = mListType.get(position);
                setLayout(position);

                if (!isAdd && isSpinnerWorkType) {
                    isSpinnerWorkType = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Shows and fills the fields for spinner index position. Index 0 and any index without a case
     * change nothing, and no case hides what an earlier call showed. Every handled position reads
     * mNiyojanPlanningBean, so it must not be null. These indexes are a separate numbering from
     * the selectedPosition used in getMojMapData.
     */
    private void setLayout(int position) {
        switch (position) {
            case 1:
            case 2:
            case 10:
                layout_photo.setVisibility(View.VISIBLE);
                input_name.setVisibility(View.VISIBLE);
                input_ghar_name.setVisibility(View.VISIBLE);
                input_ghar_name.setHint(getString(R.string.niyojan_form_place_mr));
                input_hole.setVisibility(View.GONE);
                // Setting "-" keeps the hidden hole field non-empty; saveToDB's dimension-group
                // check rejects an empty hole number.
                edt_hole_number.setText("-");
                // Owner name and group number come from the planning record and are locked against
                // editing.
                edt_ghar_name.setText(mNiyojanPlanningBean.getOWNER_NAME());
                edt_ghar_name.setEnabled(false);
                edt_name.setText(mNiyojanPlanningBean.getGroupNumber());
                edt_name.setEnabled(false);
                include_mojmap_type_one.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 4:
            case 5:
            case 11:
            case 12:
                input_name.setVisibility(View.VISIBLE);
                edt_name.setText(mNiyojanPlanningBean.getGroupNumber());
                edt_name.setEnabled(false);
                input_ghar_name.setVisibility(View.VISIBLE);
                input_ghar_name.setHint(getString(R.string.niyojan_form_place_mr));
                edt_ghar_name.setText(mNiyojanPlanningBean.getOWNER_NAME());
                edt_ghar_name.setEnabled(false);
                edt_sign.setText(mNiyojanPlanningBean.getSIGN());
                edt_sign.setEnabled(false);
                layout_photo.setVisibility(View.VISIBLE);
                // Positions 3, 4, 5, 11 and 12 use the bandh layout, whose volume depends on the
                // marks value set below.
                include_mojmap_type_two.setVisibility(View.VISIBLE);
                // Marks per position: 3 gives 15 and 4 gives 10, both with a measurement-unit
                // field; 5 gives 15; 11 gives 30 and 12 gives 70. For example, at position 4 a
                // height of 1.5 gives a water length of 1.5 × 10 = 15.00.
                switch (position) {
                    case 3:
                        txt_marks.setText(String.valueOf(15));
                        layout_measurement_unit.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        txt_marks.setText(String.valueOf(10));
                        layout_measurement_unit.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        txt_marks.setText(String.valueOf(15));
                        break;
                    case 11:
                        // Positions 11 and 12 fix the bandh number at 1 and lock it.
                        edt_bandh_number.setText(String.valueOf(1));
                        txt_marks.setText(String.valueOf(30));
                        edt_bandh_number.setEnabled(false);
                        break;
                    case 12:
                        edt_bandh_number.setText(String.valueOf(1));
                        txt_marks.setText(String.valueOf(70));
                        edt_bandh_number.setEnabled(false);
                        break;
                }

                break;
            case 6:
            case 9:
                // Position 9 only relabels width, length and depth; otherwise it shares position
                // 6's layout.
                if (position == 9) {
                    input_width.setHint(getString(R.string.sarasari_rundi));
                    input_length.setHint(getString(R.string.sarasari_lambi));
                    input_depth.setHint(getString(R.string.kholi));
                }
                include_mojmap_type_one.setVisibility(View.VISIBLE);
                input_name.setVisibility(View.VISIBLE);
                layout_photo.setVisibility(View.VISIBLE);
                edt_name.setText(mNiyojanPlanningBean.getGroupNumber());
                edt_name.setEnabled(false);
                input_ghar_name.setVisibility(View.VISIBLE);
                input_ghar_name.setHint(getString(R.string.niyojan_form_place_mr));
                edt_ghar_name.setText(mNiyojanPlanningBean.getOWNER_NAME());
                edt_ghar_name.setEnabled(false);
                input_row.setVisibility(View.GONE);
                input_hole.setVisibility(View.GONE);
                input_sign_one.setVisibility(View.GONE);
                // The sign field is filled from the planning record even though its input is
                // hidden.
                edt_sign_one.setText(mNiyojanPlanningBean.getSIGN());
                break;
            case 7:
                layout_photo.setVisibility(View.VISIBLE);
                input_name.setVisibility(View.VISIBLE);
                input_ghar_name.setVisibility(View.VISIBLE);
                input_ghar_name.setHint(getString(R.string.niyojan_form_place_mr));
                input_hole.setVisibility(View.GONE);
                input_row.setVisibility(View.GONE);
                edt_hole_number.setText("-");
                edt_ghar_name.setText(mNiyojanPlanningBean.getOWNER_NAME());
                edt_ghar_name.setEnabled(false);
                edt_name.setText(mNiyojanPlanningBean.getGroupNumber());
                edt_name.setEnabled(false);
                include_mojmap_type_one.setVisibility(View.VISIBLE);
                // Checking the manpower button fires onCheckedChanged, which sets treatment to 1.
                // Disabling the second child keeps the machine option from being chosen.
                treatmentGroup.check(R.id.treatment_man);
                treatmentGroup.getChildAt(1).setEnabled(false);
                // Depth is fixed at 0.25, so volume is length × width × 0.25. For example, 10 and
                // 2 give 5.0.
                edt_depth.setText(String.valueOf(0.25));
                edt_depth.setEnabled(false);
                break;
            case 8:
                input_name.setVisibility(View.VISIBLE);
                edt_unit.setText(String.valueOf(1));
                edt_unit.setEnabled(false);
                layout_type.setVisibility(View.GONE);
                layout_newzalele.setVisibility(View.GONE);
                // Treatment is set directly because this position checks no radio button.
                // layout_type is hidden and then shown two lines later, so it ends up visible.
                treatment = 1;
                layout_type.setVisibility(View.VISIBLE);
                layout_mojmap.setVisibility(View.GONE);
                layout_volume.setVisibility(View.GONE);
                layout_photo.setVisibility(View.VISIBLE);
                edt_name.setText(mNiyojanPlanningBean.getGroupNumber());
                edt_name.setEnabled(false);
                layoutVihirPunanrbharanCheck.setVisibility(View.VISIBLE);
                input_ghar_name.setVisibility(View.VISIBLE);
                input_ghar_name.setHint(getString(R.string.niyojan_form_place_mr));
                edt_ghar_name.setText(mNiyojanPlanningBean.getOWNER_NAME());
                edt_ghar_name.setEnabled(false);
                include_mojmap_type_one.setVisibility(View.VISIBLE);
                edt_row_number.setVisibility(View.GONE);
                input_row.setVisibility(View.GONE);
                edt_hole_number.setVisibility(View.GONE);
                input_hole.setVisibility(View.GONE);
                // Only the volume row of the dimension include is shown. txt_volume starts at "0"
                // until the checkbox changes it.
                layout_include_lenght.setVisibility(View.GONE);
                layout_include_width.setVisibility(View.GONE);
                layout_include_depth.setVisibility(View.GONE);
                layout_include_volume.setVisibility(View.VISIBLE);
                layout_include_totalvolume.setVisibility(View.GONE);
                txt_volume.setText("0");
                break;
        }
    }

    /**
     * Sets the toolbar as the support action bar with the default title and home icon hidden,
     * writes the form title, and assigns img_back, which setClickListener needs.
     */
    private void setActionbar(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }

        TextView tv_Title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        tv_Title.setText(getString(R.string.mojmaap_form_title));
        img_back = (ImageView) toolbar.findViewById(R.id.img_back);
        img_back.setVisibility(View.VISIBLE);
    }

    /**
     * Request code 12 asks for all three permissions. Request code 2 is used when some are granted
     * but storage or camera is still missing. With all granted the camera opens once location
     * services are on, and otherwise the settings prompt is shown.
     */
    private void checkLocationAndCameraPermission() {
        if (getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 12);
        } else if (getActivity() != null && (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 2);
        } else if (getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // A fresh GPSTracker is created each time. The camera opens only when it reports a
            // location can be got; otherwise it shows its settings prompt.
            gps = new GPSTracker(getActivity());
            if (gps.canGetLocation()) {
                sendToCamera();
            } else {
                gps.showSettingsAlert();
            }
        }
    }

    /**
     * Called at form load. With location already granted it only prompts when location services
     * are off; otherwise it asks the host activity for location with request code 1.
     */
    private void checkLocationPermission() {
        if (getActivity() != null) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                gps = new GPSTracker(getActivity());
                if (!gps.canGetLocation()) {
                    gps.showSettingsAlert();
                }
            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 comes from checkLocationPermission, and codes 2 and 12 come from
        // checkLocationAndCameraPermission.
        switch (requestCode) {
            case 1:
                // Ask to turn on location if it is off
                gps = new GPSTracker(getActivity());
                if (!gps.canGetLocation()) {
                    gps.showSettingsAlert();
                }
                break;
            case 2:
                // Code 2 goes straight to the camera; the grant results are not read for it.
                sendToCamera();
                break;
            case 12:
                if (grantResults.length > 0) {
                    // The result indexes follow the order of the request array: 0 is location, 1
                    // is storage and 2 is camera.
                    boolean cameraPermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean writeExter = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean locationpermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    // Check if all permission granted or not
                    if (cameraPermission && writeExter && locationpermission) {
                        gps = new GPSTracker(getActivity());
                        if (gps.canGetLocation()) {
                            sendToCamera();
                        } else {
                            gps.showSettingsAlert();
                        }
                    } else if (cameraPermission && writeExter) {
                        // With camera and storage but no location, the camera opens without
                        // creating a tracker. gps keeps whatever value it had, possibly null, so
                        // the saved record may have no coordinates.
                        sendToCamera();
                    } else if (locationpermission) {
                        // Ask to turn on location if it is off
                        gps = new GPSTracker(getActivity());
                        if (!gps.canGetLocation()) {
                            gps.showSettingsAlert();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The back icon leaves the form, the photo icon starts the permission-then-camera flow,
        // and submit runs saveToDB.
        switch (view.getId()) {
            case R.id.img_back:
                closeCurrentActivity();
                break;
            case R.id.img_add:
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_manpower_new_form_img_add_clicked));
                checkLocationAndCameraPermission();
                break;
            case R.id.btn_submit:
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_manpower_new_form_btn_submit_clicked));
                saveToDB();
                break;
        }
    }

    /**
     * Validates, builds mojMapManpowerBean, then saves locally or sends through the presenter.
     * Each failed check shows a message and returns before anything is stored.
     */
    private void saveToDB() {
        // The treatment check comes first, so a form with no treatment never reaches the photo or
        // field checks.
        if (treatment == 0) {
            showAlert(getString(R.string.select_work_type));
            return;
        }
        // A photo is required only when adding and the photo section is visible. An edit without a
        // new photo keeps the existing one.
        if (FinalUri == null && layout_photo.getVisibility() == View.VISIBLE && isAdd) {
            showAlert(getString(R.string.select_kamacha_photo));
            return;
        }

        mojMapManpowerBean = new MojMapBean();

        // A new record takes its id from presenter.getMojMapManpowerSaveId, followed by
        // putMojMapManpowerId. An edit reuses the stored id, so it replaces the same record.
        if (isAdd) {
            mojMapManpowerBean.setID("" + presenter.getMojMapManpowerSaveId());
            presenter.putMojMapManpowerId();
        }else {
            mojMapManpowerBean.setID(mojMapBean.getID());
        }

        // Copies the fields of the chosen type into the bean. A type matching no case leaves only
        // the id set before the common fields below are added.
        switch (selectedPlanningType) {
            case "\u0935\u093f\u0939\u0940\u0930 \u092a\u0941\u0928\u0930\u094d\u092d\u0930\u0923":
                // The unit-based type needs only a non-empty unit; its volume is whatever
                // txt_volume shows.
                if (edt_unit.getText().toString().trim().length() == 0) {
                    showAlert(getString(R.string.enter_mojmap_unit));
                    return;
                }
                mojMapManpowerBean.setNAME(edt_name.getText().toString().trim());
                mojMapManpowerBean.setSTHAN(edt_ghar_name.getText().toString().trim());
                mojMapManpowerBean.setUNIT(edt_unit.getText().toString().trim());
                mojMapManpowerBean.setVOLUME(txt_volume.getText().toString());
                break;
            case "\u0938\u0932\u0917 \u0938\u092e\u092a\u093e\u0924\u0933\u0940 \u091a\u0930 (CCT)":
            case "\u0916\u094b\u0932 \u0938\u0932\u0917 \u0938\u092e\u092a\u093e\u0924\u0933\u0940 \u091a\u0930 (Deep CCT / WAT)":
            case "\u091c\u0932\u0936\u094b\u0937\u0915 \u091a\u0930 (WADT)":
            case "\u0928\u093e\u0932\u094d\u092f\u093e\u0924 \u0938\u094b\u0921\u0932\u0947\u0932\u094d\u092f\u093e \u091f\u092a\u094d\u092a\u094d\u092f\u093e\u091a\u0947 \u092a\u093f\u091a\u093f\u0902\u0917":
                // The dimension group requires hole number, length, depth and width; the row
                // number may be empty.
                if (edt_hole_number.getText().toString().trim().length() == 0 ||
                        edt_length.getText().toString().trim().length() == 0 ||
                        edt_depth.getText().toString().trim().length() == 0 ||
                        edt_width.getText().toString().trim().length() == 0) {
                    showAlert(getString(R.string.check_fields));
                    return;
                }
                mojMapManpowerBean.setNAME(edt_name.getText().toString().trim());
                mojMapManpowerBean.setSTHAN(edt_ghar_name.getText().toString().trim());
                mojMapManpowerBean.setROW_NUMBER(edt_row_number.getText().toString().trim());
                mojMapManpowerBean.setHOLE_NUMBER(edt_hole_number.getText().toString().trim());
                mojMapManpowerBean.setBANDH_LENGTH(edt_length.getText().toString().trim());
                mojMapManpowerBean.setBANDH_DEPTH(edt_depth.getText().toString().trim());
                // Width is stored in BANDH_HEIGHT and depth in BANDH_DEPTH, and getMojMapData
                // sends them under those same names.
                mojMapManpowerBean.setBANDH_HEIGHT(edt_width.getText().toString().trim());
                // The stored volume is this measurement's own unrounded product, without the base
                // volume added for display.
                mojMapManpowerBean.setVOLUME(getNewVolume1());
                break;
            case "\u0907\u0928\u0932\u0947\u091f \u0906\u0909\u091f\u0932\u0947\u091f \u0936\u0947\u0924\u0924\u0933\u0947":
            case "\u0928\u093e\u0932\u093e \u0930\u0941\u0902\u0926\u0940\u0915\u0930\u0923 / \u0916\u094b\u0932\u0940\u0915\u0930\u0923 / \u0917\u093e\u0933 \u0915\u093e\u0922\u0923\u0947 (NRK)":
                if (edt_length.getText().toString().trim().length() == 0 ||
                        edt_depth.getText().toString().trim().length() == 0 ||
                        edt_width.getText().toString().trim().length() == 0) {
                    showAlert(getString(R.string.check_fields));
                    return;
                }
                mojMapManpowerBean.setNAME(edt_name.getText().toString().trim());
                mojMapManpowerBean.setSTHAN(edt_ghar_name.getText().toString().trim());
                // The sign comes from the planning record, not from the hole field that shows it
                // when editing.
                mojMapManpowerBean.setSIGN(mNiyojanPlanningBean.getSIGN());
                mojMapManpowerBean.setBANDH_LENGTH(edt_length.getText().toString().trim());
                mojMapManpowerBean.setBANDH_DEPTH(edt_depth.getText().toString().trim());
                mojMapManpowerBean.setBANDH_HEIGHT(edt_width.getText().toString().trim());
                mojMapManpowerBean.setVOLUME(getNewVolume1());
                break;
            case "\u0932\u0939\u093e\u0928 \u092e\u093e\u0924\u0940 \u092c\u0902\u0927\u093e\u0930\u093e":
            case "\u0938\u093f\u092e\u0947\u0902\u091f \u0928\u093e\u0932\u093e \u092c\u093e\u0902\u0927":
            case "\u0932\u0942\u091c \u092c\u094b\u0932\u094d\u0921\u0930 \u0938\u094d\u091f\u094d\u0930\u0915\u094d\u091a\u0930 LBS / \u0938\u094d\u091f\u094b\u0928 \u0917\u0932\u0940 \u092a\u094d\u0932\u0917 (SGP)":
            case "\u0917\u0945\u092c\u093f\u092f\u0928 \u092c\u0902\u0927\u093e\u0930\u093e":
            case "\u092e\u093e\u0924\u0940 \u0928\u093e\u0932\u093e \u092c\u093e\u0902\u0927":
                // Only these two types require a measurement unit; the bound check below limits it
                // to 1 through 20.
                if (selectedPlanningType.equalsIgnoreCase("\u0932\u0939\u093e\u0928 \u092e\u093e\u0924\u0940 \u092c\u0902\u0927\u093e\u0930\u093e") ||
                        selectedPlanningType.equalsIgnoreCase("\u0932\u0942\u091c \u092c\u094b\u0932\u094d\u0921\u0930 \u0938\u094d\u091f\u094d\u0930\u0915\u094d\u091a\u0930 LBS / \u0938\u094d\u091f\u094b\u0928 \u0917\u0932\u0940 \u092a\u094d\u0932\u0917 (SGP)")) {
                    if (TextUtils.isEmpty(edt_measurement_unit.getText())) {
                        showAlert(getString(R.string.check_fields));
                        return;
                    } else {
                        mojMapManpowerBean.setMeasurementUnit(edt_measurement_unit.getText().toString().trim());
                    }
                }
                // The bandh group requires name, bandh number, length and height; sign and place
                // may be empty.
                if (edt_name.getText().toString().trim().length() == 0 ||
                        edt_bandh_number.getText().toString().trim().length() == 0 ||
                        edt_bandh_length.getText().toString().trim().length() == 0 ||
                        edt_bandh_hight.getText().toString().trim().length() == 0) {
                    showAlert(getString(R.string.check_fields));
                    return;
                }
                mojMapManpowerBean.setNAME(edt_name.getText().toString().trim());
                mojMapManpowerBean.setSTHAN(edt_ghar_name.getText().toString().trim());
                mojMapManpowerBean.setSIGN(edt_sign.getText().toString().trim());
                mojMapManpowerBean.setBANDH_NUMBER(edt_bandh_number.getText().toString().trim());
                mojMapManpowerBean.setBANDH_LENGTH(edt_bandh_length.getText().toString().trim());
                // Height is stored in BANDH_HEIGHT, and getMojMapData sends it as the depth
                // property for this group.
                mojMapManpowerBean.setBANDH_HEIGHT(edt_bandh_hight.getText().toString().trim());
                mojMapManpowerBean.setMARKS(txt_marks.getText().toString());
                mojMapManpowerBean.setWATER_LENGTH(txt_water_length.getText().toString());
                // Example: height 2, marks 15 and length 50 give 2 × 50 × (2 × 15) × 0.25 = 750.0.
                mojMapManpowerBean.setVOLUME(getNewVolume2());
                break;
        }

        // Upper bounds per type, checked after the bean is filled but before anything is stored.
        // Each chain is else-if, so only the first bound exceeded is reported. Limits are
        // exclusive: a value equal to a limit passes, and one just above it fails.
        switch (selectedPlanningType) {
            case "\u0938\u0932\u0917 \u0938\u092e\u092a\u093e\u0924\u0933\u0940 \u091a\u0930 (CCT)":
                // For this type, length may be at most 3000, width 0.9 and depth 0.75. For
                // example, a width of 1.0 is rejected.
                if (Utils.isValidString(edt_length.getText().toString())
                        && Double.parseDouble(edt_length.getText().toString()) > 3000) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.lambi)));
                    return;
                } else if (Utils.isValidString(edt_width.getText().toString())
                        && Double.parseDouble(edt_width.getText().toString()) > 0.9) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.sarasari_rundi)));
                    return;
                } else if (Utils.isValidString(edt_depth.getText().toString())
                        && Double.parseDouble(edt_depth.getText().toString()) > 0.75) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.sarasari_kholi)));
                    return;
                }
                break;
            case "\u0932\u0942\u091c \u092c\u094b\u0932\u094d\u0921\u0930 \u0938\u094d\u091f\u094d\u0930\u0915\u094d\u091a\u0930 LBS / \u0938\u094d\u091f\u094b\u0928 \u0917\u0932\u0940 \u092a\u094d\u0932\u0917 (SGP)":
            case "\u0932\u0939\u093e\u0928 \u092e\u093e\u0924\u0940 \u092c\u0902\u0927\u093e\u0930\u093e":
                if (Utils.isValidString(edt_bandh_length.getText().toString())
                        && Double.parseDouble(edt_bandh_length.getText().toString()) > 150) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.lambi)));
                    return;
                } else if (Utils.isValidString(edt_bandh_hight.getText().toString())
                        && Double.parseDouble(edt_bandh_hight.getText().toString()) > 2) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.unchi)));
                    return;
                } else if (Utils.isValidString(edt_measurement_unit.getText().toString()) &&
                        (Integer.parseInt(edt_measurement_unit.getText().toString()) < 1
                                || Integer.parseInt(edt_measurement_unit.getText().toString()) > 20)) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.measurement_unit)));
                    return;
                }
                break;
            case "\u0917\u0945\u092c\u093f\u092f\u0928 \u092c\u0902\u0927\u093e\u0930\u093e":
                if (Utils.isValidString(edt_bandh_length.getText().toString())
                        && Double.parseDouble(edt_bandh_length.getText().toString()) > 30) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.lambi)));
                    return;
                } else if (Utils.isValidString(edt_bandh_hight.getText().toString())
                        && Double.parseDouble(edt_bandh_hight.getText().toString()) > 3) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.unchi)));
                    return;
                }
                break;
            case "\u091c\u0932\u0936\u094b\u0937\u0915 \u091a\u0930 (WADT)":
                if (Utils.isValidString(edt_length.getText().toString())
                        && Double.parseDouble(edt_length.getText().toString()) > 150) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.lambi)));
                    return;
                } else if (Utils.isValidString(edt_width.getText().toString())
                        && Double.parseDouble(edt_width.getText().toString()) > 5) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.sarasari_rundi)));
                    return;
                } else if (Utils.isValidString(edt_depth.getText().toString())
                        && Double.parseDouble(edt_depth.getText().toString()) > 3) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.sarasari_kholi)));
                    return;
                }
                break;
            case "\u0938\u093f\u092e\u0947\u0902\u091f \u0928\u093e\u0932\u093e \u092c\u093e\u0902\u0927":
                if (Utils.isValidString(edt_bandh_length.getText().toString())
                        && Double.parseDouble(edt_bandh_length.getText().toString()) > 60) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.lambi)));
                    return;
                } else if (Utils.isValidString(edt_bandh_hight.getText().toString())
                        && Double.parseDouble(edt_bandh_hight.getText().toString()) > 7) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.unchi)));
                    return;
                }
                break;
            case "\u092e\u093e\u0924\u0940 \u0928\u093e\u0932\u093e \u092c\u093e\u0902\u0927":
                if (Utils.isValidString(edt_bandh_length.getText().toString())
                        && Double.parseDouble(edt_bandh_length.getText().toString()) > 200) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.lambi)));
                    return;
                } else if (Utils.isValidString(edt_bandh_hight.getText().toString())
                        && Double.parseDouble(edt_bandh_hight.getText().toString()) > 10) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.unchi)));
                    return;
                }
                break;
            case "\u0907\u0928\u0932\u0947\u091f \u0906\u0909\u091f\u0932\u0947\u091f \u0936\u0947\u0924\u0924\u0933\u0947":
                if (Utils.isValidString(edt_length.getText().toString())
                        && Double.parseDouble(edt_length.getText().toString()) > 100) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.lambi)));
                    return;
                } else if (Utils.isValidString(edt_width.getText().toString())
                        && Double.parseDouble(edt_width.getText().toString()) > 100) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.sarasari_rundi)));
                    return;
                } else if (Utils.isValidString(edt_depth.getText().toString())
                        && Double.parseDouble(edt_depth.getText().toString()) > 7) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.sarasari_kholi)));
                    return;
                }
                break;
            case "\u0928\u093e\u0932\u093e \u0930\u0941\u0902\u0926\u0940\u0915\u0930\u0923 / \u0916\u094b\u0932\u0940\u0915\u0930\u0923 / \u0917\u093e\u0933 \u0915\u093e\u0922\u0923\u0947 (NRK)":
                if (Utils.isValidString(edt_length.getText().toString())
                        && Double.parseDouble(edt_length.getText().toString()) > 300) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.lambi)));
                    return;
                } else if (Utils.isValidString(edt_width.getText().toString())
                        && Double.parseDouble(edt_width.getText().toString()) > 250) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.sarasari_rundi)));
                    return;
                } else if (Utils.isValidString(edt_depth.getText().toString())
                        && Double.parseDouble(edt_depth.getText().toString()) > 5) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.sarasari_kholi)));
                    return;
                }
                break;
            case "\u0916\u094b\u0932 \u0938\u0932\u0917 \u0938\u092e\u092a\u093e\u0924\u0933\u0940 \u091a\u0930 (Deep CCT / WAT)":
                if (Utils.isValidString(edt_length.getText().toString())
                        && Double.parseDouble(edt_length.getText().toString()) > 1500) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.lambi)));
                    return;
                } else if (Utils.isValidString(edt_width.getText().toString())
                        && Double.parseDouble(edt_width.getText().toString()) > 1.5) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.sarasari_rundi)));
                    return;
                } else if (Utils.isValidString(edt_depth.getText().toString())
                        && Double.parseDouble(edt_depth.getText().toString()) > 2) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.sarasari_kholi)));
                    return;
                }
                break;

            case "\u0928\u093e\u0932\u094d\u092f\u093e\u0924 \u0938\u094b\u0921\u0932\u0947\u0932\u094d\u092f\u093e \u091f\u092a\u094d\u092a\u094d\u092f\u093e\u091a\u0947 \u092a\u093f\u091a\u093f\u0902\u0917":
                if (Utils.isValidString(edt_length.getText().toString())
                        && Double.parseDouble(edt_length.getText().toString()) > 300) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.lambi)));
                    return;
                } else if (Utils.isValidString(edt_width.getText().toString())
                        && Double.parseDouble(edt_width.getText().toString()) > 60) {
                    showAlert(String.format(getString(R.string.wrong_entered_value), getString(R.string.sarasari_rundi)));
                    return;
                }
                break;
        }

        /*Photograph */
        if (FinalUri != null) {
            mojMapManpowerBean.setPHOTO_KEY("MojMapManpower" + "_" + mojMapManpowerBean.getID());
            if (gps != null) {
                mojMapManpowerBean.setLATITUDE("" + gps.getLatitude());
                mojMapManpowerBean.setLONGITUDE("" + gps.getLongitude());
            }

            String myphotopath = Utils.getExternalStoragePath() + "/" + getResources().getString(R.string.external_dir) + "/";
            String photokey = "MojMapManpower" + "_" + mojMapManpowerBean.getID()+".jpg";

            // The directory is created before the copy, so the first photo ever saved still has a
            // place to go.
            Utils.makedirs(myphotopath);
            File file = new File(myphotopath, photokey);
            Utils.saveUriToPath(getActivity(), FinalUri, file);
        } else {
            // An edit without a new photo keeps the record's existing photo key.
            mojMapManpowerBean.setPHOTO_KEY(isAdd ? "" : mojMapBean.getPHOTO_KEY());
        }

        // These fields are set for every type: treatment number, type name, current date, planning
        // id, unsent flag "false", and BJS work as 1 or 0.
        mojMapManpowerBean.setTREATMENT("" + treatment);

        mojMapManpowerBean.setTYPE("" + selectedPlanningType);

        mojMapManpowerBean.setDATE(Utils.getCurrentDate());

        mojMapManpowerBean.setPLANINGID("" + mNiyojanPlanningBean.getID());

        mojMapManpowerBean.setDATE(Utils.getCurrentDate());

        mojMapManpowerBean.setIS_SYNCH("false");

        if (bjsCheckbox.isChecked()) {
            mojMapManpowerBean.setIS_BJSWORK(1);
        } else {
            mojMapManpowerBean.setIS_BJSWORK(0);
        }

        // Edits go online when there is a network. Otherwise the record is updated on the phone
        // and the form closes.
        if (!isAdd) {
            if (Utils.isNetworkAvailable(App.getInstance())) {
                // An id that DatabaseHandler reports as local is sent as new: the edit flag is
                // false, so the village and planning ids are included, with mode 2. Any other id
                // is sent as an edit with mode 0.
                if (DatabaseHandler.isLocalId(mojMapManpowerBean.getID())) {
                    presenter.setMojMapBean(mojMapManpowerBean);
                    presenter.addMojMapStructure(getMojMapData(false), false, FinalUri, 2);
                    return;
                } else {
                    presenter.setMojMapBean(mojMapManpowerBean);
                    presenter.addMojMapStructure(getMojMapData(true), true, FinalUri, 0);
                    return;
                }
            } else {
                // Offline edits show the saved-on-phone message, update the stored record through
                // the presenter, and fall through to close the form.
                showAlert(getString(R.string.mojmap_phone_save));

                presenter.setMojMapBean(mojMapManpowerBean);
                presenter.updateMojMapManpowerSave();
            }

        } else {
            // New records go online with mode 1 when there is a network; otherwise they are saved
            // on the phone and the form closes.
            if (Utils.isNetworkAvailable(App.getInstance())) {
                presenter.setMojMapBean(mojMapManpowerBean);
                presenter.addMojMapStructure(getMojMapData(false), false, FinalUri, 1);
                return;

            } else {
                showAlert(getString(R.string.mojmap_phone_save));

                presenter.setMojMapBean(mojMapManpowerBean);
                presenter.addMojMapManpowerSave();
            }
        }
        // Reached only by the offline paths; the online paths return without closing the form
        // here.
        closeCurrentActivity();
    }

    /**
     * Builds the JSON body from mojMapManpowerBean, the planning record and the checkbox. edit is
     * false for new records, which adds the village and planning ids; edits send only the changed
     * fields.
     */
    private JsonObject getMojMapData(boolean edit) {
        JsonObject jsonObject = new JsonObject();
        if (!edit) {
            jsonObject.addProperty("Village__c", presenter.getVillageData().getVillage_ID());
            jsonObject.addProperty("PlanningId__c", mojMapManpowerBean.getPLANINGID());
        }

        if (gps != null) {
            jsonObject.addProperty("Photo_Location__Latitude__s", gps.getLatitude());
            jsonObject.addProperty("Photo_Location__Longitude__s", gps.getLongitude());
        }
        jsonObject.addProperty("Name", selectedPlanningType);
        jsonObject.addProperty("Last_Modified__c", mojMapManpowerBean.getDATE());
        // Landmark, owner name and place come from the planning record, not from the form fields.
        jsonObject.addProperty("Landmark__c", mNiyojanPlanningBean.getSIGN());
        jsonObject.addProperty("OwnerName__c", mNiyojanPlanningBean.getOWNER_NAME());
        jsonObject.addProperty("Sthan__c", mNiyojanPlanningBean.getPLACE());
        jsonObject.addProperty("is_BJSWORK__c", bjsCheckbox.isChecked());

        // The id comes from preferences and falls back to the id of the watershed planning data in
        // the database. It stays empty when neither exists.
        String aadarshId = App.getPreferenceHelper().getAadarshPanlotId();
        if (TextUtils.isEmpty(aadarshId)) {
            if (App.getDBInstance().getAllWatershedPlanningData() != null) {
                aadarshId = App.getDBInstance().getAllWatershedPlanningData().getId();
            }
        }
        jsonObject.addProperty("Aadarsh_Panlot_Niyojan__c", aadarshId);

        // Treatment 1 sends the first fixed label; any other value, including 2, sends the second.
        if (treatment == 1) {
            jsonObject.addProperty("Treatment__c", "मनुष्यबळ");
        } else {
            jsonObject.addProperty("Treatment__c", "यंत्र");
        }

        // Maps the type name to a position from 0 to 11 that only this method uses. An unknown
        // name stays at -1, so no type-specific properties are added.
        int selectedPosition = -1;
        switch (selectedPlanningType) {
            case "\u0935\u093f\u0939\u0940\u0930 \u092a\u0941\u0928\u0930\u094d\u092d\u0930\u0923":
                selectedPosition = 0;
                break;
            case "\u0938\u0932\u0917 \u0938\u092e\u092a\u093e\u0924\u0933\u0940 \u091a\u0930 (CCT)":
                selectedPosition = 1;
                break;
            case "\u0916\u094b\u0932 \u0938\u0932\u0917 \u0938\u092e\u092a\u093e\u0924\u0933\u0940 \u091a\u0930 (Deep CCT / WAT)":
                selectedPosition = 2;
                break;
            case "\u091c\u0932\u0936\u094b\u0937\u0915 \u091a\u0930 (WADT)":
                selectedPosition = 3;
                break;
            case "\u0928\u093e\u0932\u094d\u092f\u093e\u0924 \u0938\u094b\u0921\u0932\u0947\u0932\u094d\u092f\u093e \u091f\u092a\u094d\u092a\u094d\u092f\u093e\u091a\u0947 \u092a\u093f\u091a\u093f\u0902\u0917":
                selectedPosition = 4;
                break;
            case "\u0907\u0928\u0932\u0947\u091f \u0906\u0909\u091f\u0932\u0947\u091f \u0936\u0947\u0924\u0924\u0933\u0947":
                selectedPosition = 5;
                break;
            case "\u0928\u093e\u0932\u093e \u0930\u0941\u0902\u0926\u0940\u0915\u0930\u0923 / \u0916\u094b\u0932\u0940\u0915\u0930\u0923 / \u0917\u093e\u0933 \u0915\u093e\u0922\u0923\u0947 (NRK)":
                selectedPosition = 6;
                break;
            case "\u0932\u0939\u093e\u0928 \u092e\u093e\u0924\u0940 \u092c\u0902\u0927\u093e\u0930\u093e":
                selectedPosition = 7;
                break;
            case "\u0932\u0942\u091c \u092c\u094b\u0932\u094d\u0921\u0930 \u0938\u094d\u091f\u094d\u0930\u0915\u094d\u091a\u0930 LBS / \u0938\u094d\u091f\u094b\u0928 \u0917\u0932\u0940 \u092a\u094d\u0932\u0917 (SGP)":
                selectedPosition = 8;
                break;
            case "\u0917\u0945\u092c\u093f\u092f\u0928 \u092c\u0902\u0927\u093e\u0930\u093e":
                selectedPosition = 9;
                break;
            case "\u092e\u093e\u0924\u0940 \u0928\u093e\u0932\u093e \u092c\u093e\u0902\u0927":
                selectedPosition = 10;
                break;
            case "\u0938\u093f\u092e\u0947\u0902\u091f \u0928\u093e\u0932\u093e \u092c\u093e\u0902\u0927":
                selectedPosition = 11;
                break;
        }

        // Each group sends its own fields. In the bandh group (7 to 11), the stored height goes
        // out as Bandh_Depth__c, and the measurement unit is added for two types.
        switch (selectedPosition) {
            case 0:
                jsonObject.addProperty("Unit__c", mojMapManpowerBean.getUNIT());
                jsonObject.addProperty("Volume__c", mojMapManpowerBean.getVOLUME());
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                jsonObject.addProperty("Hole_Number__c", mojMapManpowerBean.getHOLE_NUMBER());
                jsonObject.addProperty("Row_Number__c", mojMapManpowerBean.getROW_NUMBER());
                jsonObject.addProperty("Bandh_Height__c", mojMapManpowerBean.getBANDH_HEIGHT());
                jsonObject.addProperty("Bandh_Depth__c", mojMapManpowerBean.getBANDH_DEPTH());
                jsonObject.addProperty("Bandh_Length__c", mojMapManpowerBean.getBANDH_LENGTH());
                jsonObject.addProperty("Volume__c", mojMapManpowerBean.getVOLUME());
                break;
            case 5:
            case 6:
                jsonObject.addProperty("Bandh_Height__c", mojMapManpowerBean.getBANDH_HEIGHT());
                jsonObject.addProperty("Bandh_Depth__c", mojMapManpowerBean.getBANDH_DEPTH());
                jsonObject.addProperty("Bandh_Length__c", mojMapManpowerBean.getBANDH_LENGTH());
                jsonObject.addProperty("Volume__c", mojMapManpowerBean.getVOLUME());
                break;
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                jsonObject.addProperty("Bandh_Depth__c", mojMapManpowerBean.getBANDH_HEIGHT());
                jsonObject.addProperty("Bandh_Length__c", mojMapManpowerBean.getBANDH_LENGTH());
                jsonObject.addProperty("Baandh_Number__c", mojMapManpowerBean.getBANDH_NUMBER());
                jsonObject.addProperty("Water_Length__c", mojMapManpowerBean.getWATER_LENGTH());
                jsonObject.addProperty("Marks__c", mojMapManpowerBean.getMARKS());
                jsonObject.addProperty("Volume__c", mojMapManpowerBean.getVOLUME());
                if (selectedPlanningType.equalsIgnoreCase("\u0932\u0939\u093e\u0928 \u092e\u093e\u0924\u0940 \u092c\u0902\u0927\u093e\u0930\u093e") || selectedPlanningType.equalsIgnoreCase("\u0932\u0942\u091c \u092c\u094b\u0932\u094d\u0921\u0930 \u0938\u094d\u091f\u094d\u0930\u0915\u094d\u091a\u0930 LBS / \u0938\u094d\u091f\u094b\u0928 \u0917\u0932\u0940 \u092a\u094d\u0932\u0917 (SGP)")) {
                    jsonObject.addProperty("Measurement_Unit__C", mojMapManpowerBean.getMeasurementUnit());
                }
                break;
        }
        return jsonObject;
    }

    /**
     * Asks Utils for a URI for "picture.jpg" and starts the camera intent that writes there.
     * Having no camera app shows a message, and any other failure is only logged.
     */
    private void sendToCamera() {
        if (getActivity() != null) {
            try {
                outputUri = Utils.getUri(getActivity(), "picture.jpg");
                if (outputUri != null) {
                    Intent intent = Utils.getSendToCameraIntent(getActivity(), outputUri);
                    startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
                }
            } catch (ActivityNotFoundException e) {
                showAlert(getString(R.string.device_not_camera));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri resultUri;
        // After a capture, the crop is started from outputUri into a fixed "picture_crop.jpg" file
        // under external storage.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            try {
                String photokey = Utils.getExternalStoragePath() + "/Paani/" + "picture" + "_crop.jpg";
                File file = new File(photokey);
                if (getActivity() != null) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        resultUri = FileProvider.getUriForFile(getActivity(), "com.elsazo", file);
                    } else {
                        resultUri = Uri.fromFile(file);
                    }
                    // FinalUri is set only once the crop succeeds, so a cancelled crop leaves it
                    // as it was.
                    cropUri = resultUri;
                    Crop.of(outputUri, cropUri).start(getActivity(), this, REQUEST_CROP_ICON);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_CROP_ICON && resultCode == Activity.RESULT_OK) {
            // A successful crop makes cropUri the photo to save, shows it at 300 by 300 pixels,
            // and clears outputUri.
            FinalUri = cropUri;
            if (FinalUri != null) {
                img_add.getLayoutParams().width = 300;
                img_add.getLayoutParams().height = 300;
                // Clearing the image first makes the ImageView drop its previous drawable before
                // the new bitmap is set.
                img_add.setImageURI(null);
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(App.getInstance().getContentResolver(), FinalUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String photokey = Utils.getExternalStoragePath() + "/Paani/" + "picture" + "_crop.jpg";
                Bitmap bitmap2 = Utils.getBitmap(bitmap, photokey);
                img_add.setImageBitmap(bitmap2);
                outputUri = null;
            }
        } else if (requestCode == 100) {
            checkLocationAndCameraPermission();
        }
    }

    /**
     * Limits a dimension field to a set number of integer digits and two decimals, reformats the
     * typed number, and recomputes the dimension volume after every change.
     */
    private class WatchText1 implements TextWatcher {
        private final NumberFormat numberInstance = NumberFormat.getNumberInstance();
        private final int FRACTION_CONSTRAINT = 2; // constraint on the fraction part
        private final int INTEGER_CONSTRAINT; // constraint on the integer part
        private final int MAX_LENGTH; // normal constraint length
        private final EditText view;
        private String tmp = ""; // holder for the string to be modified
        private int moveCaretTo;
        private float volume = 0;

        WatchText1(EditText view, int maxLengthNonFraction) {
            this.view = view;
            INTEGER_CONSTRAINT = maxLengthNonFraction;
            // For the length watcher, 4 integer digits plus the point plus 2 decimals give a
            // maximum length of 7.
            MAX_LENGTH = INTEGER_CONSTRAINT + FRACTION_CONSTRAINT + 1; // (+)1 means a decimal point will be added in the string to represent a fraction
            // Grouping is off so the formatted text has no separators, and the digit limits match
            // the constraints checked in afterTextChanged.
            numberInstance.setMaximumIntegerDigits(maxLengthNonFraction);
            numberInstance.setMaximumFractionDigits(FRACTION_CONSTRAINT);
            numberInstance.setGroupingUsed(false);
            // The base volume is read once, from the planning type, when the watcher is built.
            // Later changes to the planning record do not reach it. An edit whose planning is not
            // stored on the phone (a blank bean) uses the measurement's own type.
            volume = presenter.getStructureVolume(mNiyojanPlanningBean.getTYPE() != null ? mNiyojanPlanningBean.getTYPE() : selectedPlanningType);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The previous text is kept so that a rejected change can be put back.
            moveCaretTo = view.getSelectionEnd(); // where the cursor supposedly be (caret)
            tmp = s.toString(); // current string
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (view.getText().toString().length() > 0) {
                moveCaretTo = (start + count - before);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // setText below would call this watcher again, so it is detached for the rewrite and
            // attached again afterwards.
            view.removeTextChangedListener(this); // remove listener to avoid a recursive call
            String text = s.toString();
            int len = text.length();
            int fractionFlags = Utils.countOccurrences(text, '.'); // check for .

            boolean go = (fractionFlags <= 1);
            // A change is rejected when there is more than one point, when there is no point and
            // the length is exactly one more than the integer limit, or when there is a point and
            // the length exceeds MAX_LENGTH. With limit 4: "12345" is rejected, "1234.56" passes
            // and "1234.567" is rejected.
            if (!(fractionFlags == 0 ? len != INTEGER_CONSTRAINT + 1 : len < MAX_LENGTH + 1)) {
                go = false;
            }

            if (go) {
                // Single characters and text ending in a point are left as typed, so "12." stays
                // until a decimal is entered.
                if (len > 1 && text.lastIndexOf(".") != len - 1) {

                    try {
                        if (text.contains(".")) {
                            String[] integerFractionStrings = text.split("\\.");

                            Log.v("Check SS ", text);
                            Log.v("second string", "Found" + integerFractionStrings.length);
                            if (integerFractionStrings.length > 1) {

                                Log.v("integerFractionStrings", integerFractionStrings[1]);
                                // A fraction of exactly "0" is kept as typed. Otherwise formatting
                                // would turn "1.0" into "1" and the user could not go on to type
                                // "1.05".
                                if (integerFractionStrings[1].length() == 1 && integerFractionStrings[1].charAt(0) == '0') {
                                    view.setText(text);
                                    Log.v("second string", "size 1");
                                } else {
                                    Log.v("second string", "> 1");
                                    Double val = Double.parseDouble(text);
                                    // Formatting keeps at most two decimals, so "1.567" becomes
                                    // "1.57".
                                    view.setText(numberInstance.format(val));
                                }
                            }
                        } else {
                            Log.v("First string", "No dot");
                            Double val = Double.parseDouble(text);
                            // Text without a point is normalised, so "0012" becomes "12".
                            view.setText(numberInstance.format(val));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Log.v("second string", "size 1");
                // A rejected change puts back the text from before it, which undoes the keystroke.
                view.setText(tmp);
            }

            view.addTextChangedListener(this);

            if (view.getText().toString().length() > 0) {
                if ((fractionFlags == 0 && len >= INTEGER_CONSTRAINT && (moveCaretTo > INTEGER_CONSTRAINT))) { // means: no fraction part; integer constraint has been met; caret has gone away from the constraint
                    moveCaretTo = INTEGER_CONSTRAINT;
                } else if (fractionFlags > 0 && (len >= MAX_LENGTH && (moveCaretTo > MAX_LENGTH))) { // means: there is a fraction part; max length has been met; caret has gone away from the constraint
                    moveCaretTo = MAX_LENGTH;
                }
                try {
                    // The caret is always placed at the end of the text.
                    view.setSelection(view.getText().toString().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Log.i("afterTextChanged", "true");
            // A lone point becomes "0.". Since the watcher is attached again, this runs
            // afterTextChanged once more with "0.", which ends in a point and is kept.
            if (s.toString().equalsIgnoreCase(".")) {
                view.setText("0" + ".");
                view.setSelection(view.getText().length());
            }

            // Recalculates after every change, whichever of the three fields changed.
            calculateVolume1(volume);
        }
    }

    /**
     * Volume to store: depth × length × width, unrounded, or 0 when any of them is empty. For
     * example, 0.5, 100 and 0.6 give 30.0.
     */
    private String getNewVolume1() {
        float volume = 0;
        volume = ((edt_depth.getText().toString().trim().length() == 0) || (edt_length.getText().toString()
                .trim().length() == 0) || (edt_width.getText().toString()
                .trim().length() == 0)) ? 0 : Float.parseFloat(edt_depth.getText()
                .toString().trim()) * Float.parseFloat(edt_length.getText()
                .toString().trim())
                * Float.parseFloat(edt_width.getText().toString().trim());
        return String.valueOf(volume);
    }

    /**
     * Shows the dimension product and, in txt_volume_one_initial, that product plus the base
     * volume for the planning type. Both are cleared when any dimension is empty.
     */
    private void calculateVolume1(float volume) {
        if ((edt_depth.getText().toString().trim().length() == 0) || (edt_length.getText().toString()
                .trim().length() == 0) || (edt_width.getText().toString()
                .trim().length() == 0)) {
            txt_volume.setText("");
        } else {
            try {
                float tLength = Float.parseFloat(edt_depth.getText().toString()
                        .trim()) * Float.parseFloat(edt_length.getText()
                        .toString().trim())
                        * Float.parseFloat(edt_width.getText().toString().trim());
                txt_volume.setText(String.valueOf(Utils.round(tLength)));

                // The total reads back the rounded text. For example, a product of 30 and a base
                // of 12.5 show Utils.round of 42.5.
                float total = Float.parseFloat(txt_volume.getText().toString()) + volume;
                txt_volume_one_initial.setText(String.valueOf(Utils.round(total)));

            } catch (Exception e) {
                // Any parse failure, such as a lone point in a field, shows the check-fields
                // message instead of a volume.
                showAlert(getString(R.string.check_fields));
                e.printStackTrace();
            }
        }
    }

    /**
     * Same acceptance and formatting rules as WatchText1, but for the bandh length and height
     * fields; it recomputes through calculateVolume2.
     */
    private class WatchText2 implements TextWatcher {
        private final NumberFormat numberInstance = NumberFormat.getNumberInstance();
        private final int FRACTION_CONSTRAINT = 2; // constraint on the fraction part
        private final int INTEGER_CONSTRAINT; // constraint on the integer part
        private final int MAX_LENGTH; // normal constraint length
        private EditText view;
        private String tmp = ""; // holder for the string to be modified
        private int moveCaretTo;
        private float volume = 0;

        WatchText2(EditText view, int maxLengthNonFraction) {
            this.view = view;
            INTEGER_CONSTRAINT = maxLengthNonFraction;
            MAX_LENGTH = INTEGER_CONSTRAINT + FRACTION_CONSTRAINT + 1; // (+)1 means a decimal point will be added in the string to represent a fraction
            numberInstance.setMaximumIntegerDigits(maxLengthNonFraction);
            numberInstance.setMaximumFractionDigits(FRACTION_CONSTRAINT);
            numberInstance.setGroupingUsed(false);
            volume = presenter.getStructureVolume(mNiyojanPlanningBean.getTYPE() != null ? mNiyojanPlanningBean.getTYPE() : selectedPlanningType);
        }

        /**
         * Counts how many characters of searchIn equal searchOfThis; afterTextChanged uses it to
         * count decimal points.
         */
        int countOccurrences(String searchIn, char searchOfThis) {
            int count = 0;
            int n = searchIn.length();
            for (int i = 0; i < n; i++) {
                if (searchIn.charAt(i) == searchOfThis) count++;
            }
            return count;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            moveCaretTo = view.getSelectionEnd(); // where the cursor supposedly be (caret)
            tmp = s.toString(); // current string
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (view.getText().toString().length() > 0) {
                moveCaretTo = (start + count - before);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            view.removeTextChangedListener(this); // remove listener to avoid a recursive call
            String text = s.toString();
            int len = text.length();
            int fractionFlags = countOccurrences(text, '.'); // check for .

            boolean go = (fractionFlags <= 1);
            if (!(fractionFlags == 0 ? len != INTEGER_CONSTRAINT + 1 : len < MAX_LENGTH + 1)) {
                go = false;
            }

            if (go) {
                // a trailing decimal point is left as typed
                if (len > 1 && text.lastIndexOf(".") != len - 1) {
                    try {
                        if (text.contains(".")) {
                            String[] integerFractionStrings = text.split("\\.");

                            Log.v("Check SS ", text);
                            Log.v("second string", "Found" + integerFractionStrings.length);
                            if (integerFractionStrings.length > 1) {

                                Log.v("integerFractionStrings", integerFractionStrings[1]);
                                if (integerFractionStrings[1].length() == 1 && integerFractionStrings[1].charAt(0) == '0') {
                                    view.setText(text);
                                    Log.v("second string", "size 1");
                                } else {
                                    Log.v("second string", "> 1");
                                    Double val = Double.parseDouble(text);
                                    view.setText(numberInstance.format(val));
                                }
                            }
                        } else {
                            Log.v("First string", "No dot");
                            Double val = Double.parseDouble(text);
                            view.setText(numberInstance.format(val));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Log.v("second string", "size 1");
                view.setText(tmp);
            }

            view.addTextChangedListener(this);

            if (view.getText().toString().length() > 0) {
                if ((fractionFlags == 0 && len >= INTEGER_CONSTRAINT && (moveCaretTo > INTEGER_CONSTRAINT))) { // means: no fraction part; integer constraint has been met; caret has gone away from the constraint
                    moveCaretTo = INTEGER_CONSTRAINT;
                } else if (fractionFlags > 0 && (len >= MAX_LENGTH && (moveCaretTo > MAX_LENGTH))) { // means: there is a fraction part; max length has been met; caret has gone away from the constraint
                    moveCaretTo = MAX_LENGTH;
                }
                try {
                    view.setSelection(view.getText().toString().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Log.i("afterTextChanged", "true");
            if (s.toString().equalsIgnoreCase(".")) {
                view.setText("0" + ".");
                view.setSelection(view.getText().length());
            }

            Log.i("onTextChanged", "true");

            // Recalculates water length and bandh volume after every change to length or height.
            calculateVolume2(volume);
        }
    }

    /**
     * Volume to store for the bandh group: height × length × (height × marks) × 0.25, unrounded.
     * It is 0 when height or length is empty or the marks product is 0. For example, height 1,
     * length 100 and marks 10 give 250.0.
     */
    private String getNewVolume2() {
        float volume = 0, marks = 0;
        marks = (edt_bandh_hight.getText().toString().trim().length() == 0) ? 0 : (Float.parseFloat(edt_bandh_hight.getText()
                .toString().trim())) * (Float.parseFloat(txt_marks.getText().toString().trim()));
        volume = ((edt_bandh_hight.getText().toString().trim().length() == 0) || (edt_bandh_length.getText().toString()
                .trim().length() == 0) || (marks == 0)) ? 0 : Float.parseFloat(edt_bandh_hight.getText()
                .toString().trim()) * Float.parseFloat(edt_bandh_length.getText()
                .toString().trim())
                * marks * 0.25F;
        return String.valueOf(volume);
    }

    /**
     * Shows water length as height × marks and the bandh volume, then the volume plus the base
     * volume as the total. Any parse failure, for example an empty marks text, shows the
     * check-fields message.
     */
    private void calculateVolume2(float volume) {
        float waterLength = 0;
        try {
            if (edt_bandh_hight.getText().toString().trim().length() != 0) {
                waterLength = Float.parseFloat(edt_bandh_hight.getText().toString().trim()) * Float.parseFloat(txt_marks.getText().toString().trim());
                // Formatted with two decimals in the device locale, followed by the meter label;
                // for example, height 2 and marks 15 show 30.00.
                txt_water_length.setText(String.format(Locale.getDefault(), "%.2f %s", waterLength, getString(R.string.meter)));
            } else {
                waterLength = 0;
                txt_water_length.setText("");
            }

            if ((edt_bandh_hight.getText().toString().trim().length() == 0) || (edt_bandh_length.getText().toString()
                    .trim().length() == 0) || waterLength == 0) {
                txt_volume_two.setText("");
            } else {
                float tLength = Float.parseFloat(edt_bandh_hight.getText().toString()
                        .trim()) * Float.parseFloat(edt_bandh_length.getText()
                        .toString().trim()) * waterLength * 0.25F;
                txt_volume_two.setText(String.valueOf(Utils.round(tLength)));

                // The total reads the rounded volume text back and adds the base volume.
                float total = Float.parseFloat(txt_volume_two.getText().toString()) + volume;
                txt_volume_two_initial.setText(String.valueOf(Utils.round(total)));
            }
        } catch (Exception e) {
            showAlert(getString(R.string.check_fields));
            e.printStackTrace();
        }
    }

    /**
     * Maps the treatment radio buttons to treatment: the manpower button gives 1 and the machine
     * button gives 2. Any other id leaves the value unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (group.getId()) {
            case R.id.treatment_group:
                switch (checkedId) {
                    case R.id.treatment_man:
                        treatment = 1;
                        break;
                    case R.id.treatment_machine:
                        treatment = 2;
                        break;
                }
                break;
        }
    }

    /**
     * Called by closeCurrentActivity before leaving. It clears and drops the presenter, stops
     * location updates, detaches listeners and drops the beans, so nothing that uses them can run
     * afterwards.
     */
    @Override
    public void clearData() {
        if (presenter != null) {
            presenter.clearData();
            presenter = null;
        }
        if (gps != null) {
            gps.removeListener();
        }
        if (img_back != null) {
            img_back.setOnClickListener(null);
        }
        if (img_add != null) {
            img_add.setOnClickListener(null);
        }
        if (btn_submit != null) {
            btn_submit.setOnClickListener(null);
        }
        if (edt_length != null) {
            edt_length.addTextChangedListener(null);
        }
        if (edt_width != null) {
            edt_width.addTextChangedListener(null);
        }
        if (edt_bandh_length != null) {
            edt_bandh_length.addTextChangedListener(null);
        }
        if (edt_bandh_hight != null) {
            edt_bandh_hight.addTextChangedListener(null);
        }

        if (edt_depth != null) {
            edt_depth.addTextChangedListener(null);
        }

        if (treatmentGroup != null) {
            treatmentGroup.setOnCheckedChangeListener(null);
        }

        if (edt_bandh_number != null) {
            edt_bandh_number.setOnFocusChangeListener(null);
        }

        if (spinner_work_type != null) {
            spinner_work_type.setOnItemSelectedListener(null);
        }
        gps = null;
        mNiyojanPlanningBean = null;
        mojMapBean = null;
        mojMapManpowerBean = null;
    }

    /**
     * Shows the message as a long snackbar on the activity's content view; nothing is shown when
     * the fragment is detached.
     */
    @Override
    public void showAlert(String message) {
        if (getActivity() != null){
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        }
    }

    @Override
    public void displayProgressDialog() {
        if (getActivity() != null) {
            // A non-cancellable progress dialog with the please-wait text, shown only while
            // attached.
            Utils.showSimpleProgressDialog(getActivity(), null, getString(R.string.please_wait), false);
        }
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    /**
     * Releases everything through clearData and then leaves the form through the host activity's
     * back handling.
     */
    @Override
    public void closeCurrentActivity() {
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().onBackPressed();
        }
    }
}
