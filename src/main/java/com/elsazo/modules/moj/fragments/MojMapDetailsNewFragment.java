/*
 * Shows a form for one measurement record, either blank for a new entry or filled from a
 * MeasurementDetailsBean passed in the fragment arguments, and saves it through
 * MojMapDetailsNewActivityPresenter. onCreateView inflates the data-bound layout. onViewCreated
 * reads the arguments, sets up the toolbar and the season-specific area hint, then attaches text
 * watchers and click listeners. Two TextWatcher classes keep numeric fields within fixed digit
 * limits, and CustomWatcher also recomputes the total field after every edit. Submitting runs
 * saveToDB, which validates each form section that holds input. save then checks area limits
 * against the village record and hands the bean and any cropped photo Uri to the presenter before
 * leaving the screen.
 */
package com.elsazo.modules.moj.fragments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.soundcloud.android.crop.Crop;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.databinding.ActivityMojmapDetailsFormBinding;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.MeasurementDetailsBean;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.moj.presenters.MojMapDetailsNewActivityPresenter;
import com.elsazo.utils.Const;
import com.elsazo.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;

/**
 * Acts as its own click listener and spinner listener, and is passed to the presenter as the
 * FormCommonActivityListener in onViewCreated.
 */
public class MojMapDetailsNewFragment extends Fragment implements View.OnClickListener, FormCommonActivityListener, AdapterView.OnItemSelectedListener {

    /**
     * Created in onCreateView and read by nearly every other method, so none of them may run
     * before the view is inflated.
     */
    private ActivityMojmapDetailsFormBinding activityMojmapDetailsFormBinding;
    private MojMapDetailsNewActivityPresenter presenter;
    /**
     * Set only in edit mode; save takes the record ID from it there.
     */
    private MeasurementDetailsBean mMeasurementDetailsBean;
    /**
     * True when the arguments carry action "add" in any letter case. It decides whether save takes
     * a new ID or keeps the existing one, and which presenter save call runs.
     */
    private boolean isAdd;
    /**
     * Source image for the crop step in onActivityResult; reset to null once a crop completes.
     */
    private Uri outputUri = null;
    /**
     * Stays null until a crop succeeds; save hands it to the presenter either way, so a record can
     * be saved with no photo.
     */
    private Uri FinalUri = null;

    private Bundle bundle;
    /**
     * Season argument kept as received. It picks the area hint in initialize and the error text in
     * isInputsValid, and it is stored as the record's MEASUREMENT_PIK_TYPE.
     */
    private String season;
    /**
     * Season-specific label, empty when the season is missing or unknown; used as the area hint
     * and as the field name in the limit alerts.
     */
    private String kshetra;
    /**
     * Upper limit for edtTotalArea2, kept as text and parsed with Float.parseFloat only while
     * validating.
     */
    private String baseValue;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The page-load event is logged before inflation, once each time the view is created.
        Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_details_new_page_load));
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        activityMojmapDetailsFormBinding = DataBindingUtil.inflate(inflater, R.layout
                .activity_mojmap_details_form, container, false);
        return activityMojmapDetailsFormBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initialize reads bundle right away, so the fragment needs arguments before its view is
        // created.
        bundle = getArguments();
        // The presenter exists before any listener can fire, since save depends on it.
        presenter = new MojMapDetailsNewActivityPresenter(this);
        initialize(view);
        // Watchers are attached after initialize, so values put in by setData are not reformatted
        // and do not trigger a new total; edtTotal shows the stored total until a watched field
        // changes.
        setClickListeners();
    }


    /**
     * Method: setData() presets data into textviews
     */
    private void setData() {
        // The mapping mirrors save: edtTotalArea1 holds MEASUREMENT_SRNO and edtTotalArea2 holds
        // MEASUREMENT_AREA, so a record that is loaded and saved keeps each value in place. The
        // Niyojit fields and edtHarit start empty.
        activityMojmapDetailsFormBinding.edtName.setText(mMeasurementDetailsBean.getMEASUREMENT_SHETKARINAME());
        activityMojmapDetailsFormBinding.edtTotalArea1.setText(mMeasurementDetailsBean.getMEASUREMENT_SRNO());
        activityMojmapDetailsFormBinding.edtTotalArea2.setText(mMeasurementDetailsBean.getMEASUREMENT_AREA());
        activityMojmapDetailsFormBinding.edtThibak.setText(mMeasurementDetailsBean.getMEASUREMENT_DURING_COMP_THIBAK());
        activityMojmapDetailsFormBinding.edtTushar.setText(mMeasurementDetailsBean.getMEASUREMENT_DURING_COMP_TUSHAR());
        activityMojmapDetailsFormBinding.edtMulching.setText(mMeasurementDetailsBean.getMEASUREMENT_DURING_COMP_MULCHING_PAPER());
        activityMojmapDetailsFormBinding.edtBbf.setText(mMeasurementDetailsBean.getMEASUREMENT_DURING_COMP_BBF());
        activityMojmapDetailsFormBinding.edtBiomass.setText(mMeasurementDetailsBean.getMEASUREMENT_DURING_COMP_BIOMASS());
        activityMojmapDetailsFormBinding.edtTotal.setText(mMeasurementDetailsBean.getMEASUREMENT_TOTAL_UNITS());
    }

    /**
     * Sets the mode and prefill from the arguments, then derives kshetra from the season and
     * stores baseValue.
     */
    private void initialize(View view) {
        setActionbar(view);
        Utils.setupUI(activityMojmapDetailsFormBinding.layoutMain, getActivity());

        // A missing action defaults to "", so any bundle without "add" is handled as an edit.
        if (bundle.getString("action", "").equalsIgnoreCase("add")) {
            isAdd = true;
        } else {
            isAdd = false;
            mMeasurementDetailsBean = (MeasurementDetailsBean) bundle.getSerializable
                    ("MojMapMeasurement");
            // Without a serialized bean the form stays blank, even in edit mode.
            if (mMeasurementDetailsBean != null) {
                setData();
            }
        }

        season = bundle.getString("season");
        if (!TextUtils.isEmpty(season)) {
            int id;
            // Each season is matched by its escaped spelling; rabbi and barmahi also match a Latin
            // spelling, and the other two match only the escaped form. The comparison is
            // case-sensitive.
            switch (season) {
                case "\u0930\u092c\u094d\u092c\u0940":
                case "rabbi":
                    id = R.string.rabbi_total_area;
                    break;
                case "\u092c\u093e\u0930\u092e\u093e\u0939\u0940":
                case "barmahi":
                    id = R.string.barmahi_total_area;
                    break;
                case "\u0909\u0928\u094d\u0939\u093e\u0933\u0940":
                    id = R.string.unhali_total_area;
                    break;
                case "\u0916\u0930\u0940\u092a":
                    id = R.string.kharip_total_area;
                    break;
                default:
                    // Any other season leaves id at 0, so kshetra becomes empty instead of
                    // getString being called with an invalid resource id.
                    id = 0;
                    break;
            }
            kshetra = id != 0 ? getString(id) : "";

        } else {
            kshetra = "";
        }

        // The hint is set even when kshetra is empty, which replaces any hint defined in the
        // layout.
        activityMojmapDetailsFormBinding.inputTotalArea2.setHint(kshetra);

        // Kept as text and parsed only in isInputsValid, and only when edtTotalArea2 has a value.
        baseValue = bundle.getString("baseValue");

    }

    /**
     * Installs the layout's toolbar as the support action bar and hides its built-in title and
     * home icon, so the custom title and back image are the ones shown.
     */
    private void setActionbar(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // The cast assumes the host is an AppCompatActivity; when the fragment is detached, only
        // the toolbar views below are set up.
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        title.setText(getString(R.string.mojmap));

        ImageView imgBack = toolbar.findViewById(R.id.img_back);
        // The back image goes through onClick to closeCurrentActivity.
        imgBack.setOnClickListener(this);
        imgBack.setVisibility(View.VISIBLE);

        ImageView imgPrint = toolbar.findViewById(R.id.img_change_password);
        imgPrint.setImageResource(R.drawable.ic_print_white);
        // INVISIBLE rather than GONE, so the print icon still takes its space in the toolbar.
        imgPrint.setVisibility(View.INVISIBLE);
    }

    /**
     * Wires every input watcher and click handler. It is called once from onViewCreated, so each
     * field gets exactly one watcher.
     */
    private void setClickListeners() {
        // edtTotalArea2 uses WatchText with 6 integer digits, one more than CustomWatcher allows,
        // and its value does not feed the total.
        activityMojmapDetailsFormBinding.edtTotalArea2.addTextChangedListener(new WatchText(activityMojmapDetailsFormBinding.edtTotalArea2, 6));

        // Each CustomWatcher field recomputes edtTotal after an edit. edtHarit is watched for its
        // format too, but its value is not part of the sum.
        activityMojmapDetailsFormBinding.edtThibak.addTextChangedListener(new CustomWatcher(activityMojmapDetailsFormBinding.edtThibak));
        activityMojmapDetailsFormBinding.edtTushar.addTextChangedListener(new CustomWatcher(activityMojmapDetailsFormBinding.edtTushar));
        activityMojmapDetailsFormBinding.edtHarit.addTextChangedListener(new CustomWatcher(activityMojmapDetailsFormBinding.edtHarit));
        activityMojmapDetailsFormBinding.edtBbf.addTextChangedListener(new CustomWatcher(activityMojmapDetailsFormBinding.edtBbf));
        activityMojmapDetailsFormBinding.edtMulching.addTextChangedListener(new CustomWatcher(activityMojmapDetailsFormBinding.edtMulching));
        activityMojmapDetailsFormBinding.edtBiomass.addTextChangedListener(new CustomWatcher(activityMojmapDetailsFormBinding.edtBiomass));

        // The Niyojit fields follow the same digit rules and are added into the same total.
        activityMojmapDetailsFormBinding.edtBiomassNiyojit.addTextChangedListener(new CustomWatcher(activityMojmapDetailsFormBinding.edtBiomassNiyojit));
        activityMojmapDetailsFormBinding.edtThibakNiyojit.addTextChangedListener(new CustomWatcher(activityMojmapDetailsFormBinding.edtThibakNiyojit));
        activityMojmapDetailsFormBinding.edtTusharNiyojit.addTextChangedListener(new CustomWatcher(activityMojmapDetailsFormBinding.edtTusharNiyojit));
        activityMojmapDetailsFormBinding.edtBbfNiyojit.addTextChangedListener(new CustomWatcher(activityMojmapDetailsFormBinding.edtBbfNiyojit));
        activityMojmapDetailsFormBinding.edtMulchingNiyojit.addTextChangedListener(new CustomWatcher(activityMojmapDetailsFormBinding.edtMulchingNiyojit));

        activityMojmapDetailsFormBinding.btnSubmit.setOnClickListener(this);
        activityMojmapDetailsFormBinding.imgAdd.setOnClickListener(this);

        activityMojmapDetailsFormBinding.llAagpetiLayoutMain.setOnClickListener(this);
        activityMojmapDetailsFormBinding.llJalbachatLayoutMain.setOnClickListener(this);
        activityMojmapDetailsFormBinding.rlMatiParikshanLayoutMain.setOnClickListener(this);

        // Changes to the spinner swap the hint of the tIlArea field in onItemSelected.
        activityMojmapDetailsFormBinding.spinnerPitsType.setOnItemSelectedListener(this);
    }

    /**
     * Limits a field to 5 integer digits and 2 fraction digits and normalizes the number. It then
     * recomputes edtTotal as the sum of ten watched fields, the five Niyojit ones and the five
     * plain ones. It is an inner class because that sum reads the fragment's binding.
     */
    class CustomWatcher implements TextWatcher {
        private final EditText view;
        private final int MAX_LENGTH;
        /**
         * Each watcher owns its formatter. With grouping off and at most 2 fraction digits, 12.347
         * is written back as 12.35 and 1.50 as 1.5.
         */
        private final NumberFormat numberInstance = NumberFormat.getNumberInstance();
        /**
         * The text as it was before the current change, put back when the change is refused.
         */
        private String tmp = "";
        private int moveCaretTo;
        private final int INTEGER_CONSTRAINT = 5;
        private final int FRACTION_CONSTRAINT = 2;

        private CustomWatcher(EditText view) {
            this.view = view;
            MAX_LENGTH = INTEGER_CONSTRAINT + FRACTION_CONSTRAINT + 1; //+1 for the dot
            numberInstance.setMaximumIntegerDigits(INTEGER_CONSTRAINT);
            numberInstance.setMaximumFractionDigits(FRACTION_CONSTRAINT);
            numberInstance.setGroupingUsed(false);
        }

        /**
         * Takes a snapshot of the previous text and caret end before the edit is applied.
         */
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            moveCaretTo = view.getSelectionEnd();
            tmp = s.toString();
        }

        /**
         * Caret offset after the inserted text is start + count - before, so typing one character
         * at position 3 gives 4.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (view.getText().toString().length() > 0) {
                moveCaretTo = start + count - before;
            }
        }

        public void afterTextChanged(Editable editable) {
            double val;
            // The watcher is detached while it rewrites the text, since setText would otherwise
            // call afterTextChanged again from inside itself.
            view.removeTextChangedListener(this);
            String newString = editable.toString();

            final int len = newString.length();

            final int dots = Utils.countOccurrences(newString, '.');

            // A change is accepted only with at most one dot. Without a dot, a text of more than
            // INTEGER_CONSTRAINT characters is refused (6 or more here). With a dot, the length may be
            // up to MAX_LENGTH (8 here, so "12345.67" fits). A refused change puts back the text
            // captured in beforeTextChanged.
            boolean con = dots <= 1 && (dots == 0 ? len <= INTEGER_CONSTRAINT : len < MAX_LENGTH + 1);

            if (con) {
                // Single characters and text ending in a dot are left as typed, so "7" and "12."
                // survive until the user types more.
                if (len > 1 && newString.lastIndexOf(".") != len - 1) {
                    try {
                        String integerFractionStrings[];
                        if (newString.contains(".")) {
                            integerFractionStrings = newString.split("\\.");
                            Log.v("Check SS ", newString);
                            Log.v("second string", "Found" + integerFractionStrings.length);

                            // ".5" passes the dot-at-end test and splits into an empty integer
                            // part and "5". It is still parsed and written back as "0.5".
                            if (integerFractionStrings.length > 1) {
                                Log.v("integerFractionStrings", integerFractionStrings[1]);
                                // A lone fraction digit 0 is kept as typed, so "3.0" stays while
                                // the user may still type "3.05". Formatting it would drop the
                                // fraction and give "3".
                                if (integerFractionStrings[1].length() == 1 && integerFractionStrings[1].charAt(0) == '0') {
                                    view.setText(newString);
                                    Log.v("second string", "size 1");
                                } else {
                                    Log.v("second string", "> 1");
                                    // Longer fractions are reformatted: "3.00" becomes "3" and
                                    // "3.10" becomes "3.1".
                                    val = Double.parseDouble(newString);
                                    view.setText(numberInstance.format(val));
                                }
                            }
                        } else {
                            Log.v("First string", "No dot");
                            // Without a dot, leading zeros are dropped: "007" becomes "7".
                            val = Double.parseDouble(newString);
                            view.setText(numberInstance.format(val));
                        }
                    } catch (NumberFormatException nfe) {
                        nfe.printStackTrace();
                    }
                }
            } else {
                Log.v("second string", "size 1");
                view.setText(tmp);
            }

            // Reattached before the later setText calls, so the "0." rewrite below passes through
            // this watcher again. That text ends in a dot and is kept.
            view.addTextChangedListener(this);

            if (view.getText().toString().length() > 0) {
                if (dots == 0 && len >= INTEGER_CONSTRAINT && moveCaretTo > INTEGER_CONSTRAINT) {
                    moveCaretTo = INTEGER_CONSTRAINT;
                } else if (dots > 0 && len >= MAX_LENGTH && moveCaretTo > MAX_LENGTH) {
                    moveCaretTo = MAX_LENGTH;
                }
                try {
                    // The caret always ends up at the end of the text, whatever moveCaretTo holds.
                    view.setSelection(view.getText().toString().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            Log.i("afterTextChanged", "true");
            String mString = editable.toString();
            // A lone dot is turned into "0." with the caret after it.
            if (mString.equalsIgnoreCase(".")) {
                view.setText("0.");
                view.setSelection(view.getText().length());
            }

            float sum = 0.0f;
            try {
                if (mString.equalsIgnoreCase(".")) {
                    view.setText("0.");
                    view.setSelection(view.getText().length());
                }
                // Empty or blank fields add nothing. For example, Thibak 2.5 and Tushar 1.25 with
                // every other field empty give a sum of 3.75 before Utils.round.
                if (activityMojmapDetailsFormBinding.edtThibakNiyojit.getText().toString().trim().length() != 0)
                    sum = sum + Float.parseFloat(activityMojmapDetailsFormBinding.edtThibakNiyojit.getText().toString());
                if (activityMojmapDetailsFormBinding.edtTusharNiyojit.getText().toString().trim().length() != 0)
                    sum = sum + Float.parseFloat(activityMojmapDetailsFormBinding.edtTusharNiyojit.getText().toString());
                if (activityMojmapDetailsFormBinding.edtBbfNiyojit.getText().toString().trim().length() != 0)
                    sum = sum + Float.parseFloat(activityMojmapDetailsFormBinding.edtBbfNiyojit.getText().toString());
                if (activityMojmapDetailsFormBinding.edtMulchingNiyojit.getText().toString().trim().length() != 0)
                    sum = sum + Float.parseFloat(activityMojmapDetailsFormBinding.edtMulchingNiyojit.getText().toString());
                if (activityMojmapDetailsFormBinding.edtBiomassNiyojit.getText().toString().trim().length() != 0)
                    sum = sum + Float.parseFloat(activityMojmapDetailsFormBinding.edtBiomassNiyojit.getText().toString());

                if (activityMojmapDetailsFormBinding.edtThibak.getText().toString().trim().length() != 0)
                    sum = sum + Float.parseFloat(activityMojmapDetailsFormBinding.edtThibak.getText().toString());
                if (activityMojmapDetailsFormBinding.edtTushar.getText().toString().trim().length() != 0)
                    sum = sum + Float.parseFloat(activityMojmapDetailsFormBinding.edtTushar.getText().toString());
                if (activityMojmapDetailsFormBinding.edtBbf.getText().toString().trim().length() != 0)
                    sum = sum + Float.parseFloat(activityMojmapDetailsFormBinding.edtBbf.getText().toString());
                if (activityMojmapDetailsFormBinding.edtMulching.getText().toString().trim().length() != 0)
                    sum = sum + Float.parseFloat(activityMojmapDetailsFormBinding.edtMulching.getText().toString());
                if (activityMojmapDetailsFormBinding.edtBiomass.getText().toString().trim().length() != 0)
                    sum = sum + Float.parseFloat(activityMojmapDetailsFormBinding.edtBiomass.getText().toString());


                // Written while this watcher is attached, but edtTotal has no watcher of its own,
                // so this does not recurse.
                activityMojmapDetailsFormBinding.edtTotal.setText(String.valueOf(Utils.round(sum)));

            } catch (Exception e) {
                // A field that Float.parseFloat rejects stops the sum and shows the check-fields
                // alert, and edtTotal keeps its last value.
                showAlert(getString(R.string.check_fields));
                e.printStackTrace();
            }

        }


    }

    /**
     * Same digit limits as CustomWatcher, but the caller chooses the integer size and no total is
     * updated. With integerSize 6, MAX_LENGTH is 9, so "123456" and "123456.78" are accepted while
     * "1234567" is refused.
     */
    private class WatchText implements TextWatcher {
        private final EditText view;
        private final int MAX_LENGTH;
        private final NumberFormat numberInstance = NumberFormat.getNumberInstance();
        private String tmp = "";
        private int moveCaretTo;
        private final int INTEGER_CONSTRAINT;
        private final int FRACTION_CONSTRAINT = 2;

        /**
         * integerSize sets both the length limit and the formatter's maximum number of integer
         * digits.
         */
        WatchText(EditText view, int integerSize) {
            this.view = view;
            INTEGER_CONSTRAINT = integerSize;
            MAX_LENGTH = INTEGER_CONSTRAINT + FRACTION_CONSTRAINT + 1; //+1 for the dot
            numberInstance.setMaximumIntegerDigits(INTEGER_CONSTRAINT);
            numberInstance.setMaximumFractionDigits(FRACTION_CONSTRAINT);
            numberInstance.setGroupingUsed(false);
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            moveCaretTo = view.getSelectionEnd();
            tmp = s.toString();
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (view.getText().toString().length() > 0) {
                moveCaretTo = start + count - before;
            }
        }

        public void afterTextChanged(Editable editable) {
            double val;
            // Detached during the rewrite for the same reason as in CustomWatcher: setText would
            // call this method again.
            view.removeTextChangedListener(this);
            String newString = editable.toString();

            final int len = newString.length();

            final int dots = Utils.countOccurrences(newString, '.');

            // At most one dot is allowed, with up to INTEGER_CONSTRAINT characters when there is
            // no dot and up to MAX_LENGTH when there is one.
            boolean con = dots <= 1 && (dots == 0 ? len <= INTEGER_CONSTRAINT : len < MAX_LENGTH + 1);

            if (con) {
                // Same formatting path as CustomWatcher: a single zero fraction such as "4.0" is
                // kept, and every other value goes through numberInstance.
                if (len > 1 && newString.lastIndexOf(".") != len - 1) {
                    try {
                        String integerFractionStrings[];
                        if (newString.contains(".")) {
                            integerFractionStrings = newString.split("\\.");
                            Log.v("Check SS ", newString);
                            Log.v("second string", "Found" + integerFractionStrings.length);

                            if (integerFractionStrings.length > 1) {
                                Log.v("integerFractionStrings", integerFractionStrings[1]);
                                if (integerFractionStrings[1].length() == 1 && integerFractionStrings[1].charAt(0) == '0') {
                                    view.setText(newString);
                                    Log.v("second string", "size 1");
                                } else {
                                    Log.v("second string", "> 1");
                                    val = Double.parseDouble(newString);
                                    view.setText(numberInstance.format(val));
                                }
                            }
                        } else {
                            Log.v("First string", "No dot");
                            val = Double.parseDouble(newString);
                            view.setText(numberInstance.format(val));
                        }
                    } catch (NumberFormatException nfe) {
                        nfe.printStackTrace();
                    }
                }
            } else {
                Log.v("second string", "size 1");
                // Puts back the text captured in beforeTextChanged.
                view.setText(tmp);
            }

            view.addTextChangedListener(this);

            if (view.getText().toString().length() > 0) {
                if (dots == 0 && len >= INTEGER_CONSTRAINT && moveCaretTo > INTEGER_CONSTRAINT) {
                    moveCaretTo = INTEGER_CONSTRAINT;
                } else if (dots > 0 && len >= MAX_LENGTH && moveCaretTo > MAX_LENGTH) {
                    moveCaretTo = MAX_LENGTH;
                }
                try {
                    // The caret is moved to the end after any rewrite.
                    view.setSelection(view.getText().toString().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Log.i("afterTextChanged", "true");
            String mString = editable.toString();
            // A lone dot becomes "0.". The watcher is attached again by now, and the second pass
            // keeps the text because it ends in a dot.
            if (mString.equalsIgnoreCase(".")) {
                view.setText("0.");
                view.setSelection(view.getText().length());
            }

        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (activityMojmapDetailsFormBinding.spinnerPitsType.getSelectedItemPosition() == 4 || activityMojmapDetailsFormBinding.spinnerPitsType.getSelectedItemPosition() == 5 || activityMojmapDetailsFormBinding.spinnerPitsType.getSelectedItemPosition() == 6 || activityMojmapDetailsFormBinding.spinnerPitsType.getSelectedItemPosition() == 7) {
            activityMojmapDetailsFormBinding.tIlArea.setHint(getString(R.string.mojmap_aagpeti_upchar_hint));
        } else {
            activityMojmapDetailsFormBinding.tIlArea.setHint(getString(R.string.treatment_count));
        }
    }

    /**
     * No-op; the hint keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. Submit runs validation and saving, the three section headers
        // toggle their bodies, the add image only logs an event, and back closes the screen.
        switch (view.getId()) {
            case R.id.btn_submit:
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_details_new_btn_submit_clicked));
                saveToDB();
                break;

            case R.id.ll_aagpeti_layout_main:
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_details_new_aagpeti_layout_main_clicked));
                // Opening this section also focuses edtArea. Closing only hides it and keeps any
                // entered values, which saveToDB still checks.
                if (activityMojmapDetailsFormBinding.llAagpetiLayout.getVisibility() == View.VISIBLE) {
                    activityMojmapDetailsFormBinding.llAagpetiLayout.setVisibility(View.GONE);
                } else {
                    activityMojmapDetailsFormBinding.llAagpetiLayout.setVisibility(View.VISIBLE);
                    activityMojmapDetailsFormBinding.edtArea.requestFocus();
                }
                break;
            case R.id.ll_jalbachat_layout_main:
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_details_new_jalbachat_layout_main_clicked));
                if (activityMojmapDetailsFormBinding.llJalbachatLayout.getVisibility() == View.VISIBLE) {
                    activityMojmapDetailsFormBinding.llJalbachatLayout.setVisibility(View.GONE);
                } else {
                    activityMojmapDetailsFormBinding.llJalbachatLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_mati_parikshan_layout_main:
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_details_new_mati_parikshan_layout_main_clicked));
                if (activityMojmapDetailsFormBinding.rlMatiParikshanLayout.getVisibility() == View.VISIBLE) {
                    activityMojmapDetailsFormBinding.rlMatiParikshanLayout.setVisibility(View.GONE);
                } else {
                    activityMojmapDetailsFormBinding.rlMatiParikshanLayout.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.img_add:
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_details_new_img_add_clicked));
                // Only the event is logged here; photo results are handled in onActivityResult.
                break;
            case R.id.img_back:
                closeCurrentActivity();
                break;
        }
    }

    /**
     * True when edtTestedcount or edtTotalArea has any text, which marks this section as started.
     * saveToDB then requires checkAllMatinamuna to pass.
     */
    private Boolean checkMatinamuna() {
        if (!TextUtils.isEmpty(activityMojmapDetailsFormBinding.edtTestedcount.getText().toString()) ||
                !TextUtils.isEmpty(activityMojmapDetailsFormBinding.edtTotalArea.getText().toString())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Started when edtArea has text or the spinner has moved off position 0.
     */
    private Boolean checkAagpeti() {
        if (!TextUtils.isEmpty(activityMojmapDetailsFormBinding.edtArea.getText().toString()) ||
                activityMojmapDetailsFormBinding.spinnerPitsType.getSelectedItemPosition() != 0) {
            return true;
        } else {
            return false;
        }
    }

    private Boolean checkJalbachat() {

        // Java binds && before ||, so this reads as (edtTotalArea1 non-empty and not "0.0") or
        // edtTotalArea2 non-empty. edtTotalArea1 "0.0" with edtTotalArea2 empty gives false.
        if (!TextUtils.isEmpty(activityMojmapDetailsFormBinding.edtTotalArea1.getText().toString()) &&
                !activityMojmapDetailsFormBinding.edtTotalArea1.getText().toString().equalsIgnoreCase("0.0") ||
                !TextUtils.isEmpty(activityMojmapDetailsFormBinding.edtTotalArea2.getText().toString())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Tests each required field in turn, and the first empty one shows the alert. edtTotal is only
     * filled by CustomWatcher or by a loaded record, so at least one watched field must have been
     * edited in a new entry.
     */
    private Boolean checkAllJalbachat() {
        if (TextUtils.isEmpty(activityMojmapDetailsFormBinding.edtTotalArea1.getText().toString())) {
            showAlert(getString(R.string.check_fields));
            return false;
        } else if (TextUtils.isEmpty(activityMojmapDetailsFormBinding.edtTotalArea2.getText().toString())) {
            showAlert(getString(R.string.check_fields));
            return false;
        } else if (TextUtils.isEmpty(activityMojmapDetailsFormBinding.edtTotal.getText().toString())) {
            showAlert(getString(R.string.check_fields));
            return false;
        }
        return true;
    }

    /**
     * Requires edtTestedcount to be a non-zero number, chkSoiltesting to be checked, and
     * edtTotalArea to be a non-zero number, in that order. For example, a count of 3 with the box
     * unchecked shows the did_mati_namuna_tapasani alert.
     */
    private boolean checkAllMatinamuna() {
        if (!TextUtils.isEmpty(activityMojmapDetailsFormBinding.edtTestedcount.getText().toString()) &&
                (Double.parseDouble(activityMojmapDetailsFormBinding.edtTestedcount.getText().toString().trim())) != 0) {


            if (!activityMojmapDetailsFormBinding.chkSoiltesting.isChecked() &&
                    !activityMojmapDetailsFormBinding.edtTestedcount.getText().toString().equalsIgnoreCase("")) {
                showAlert(getString(R.string.did_mati_namuna_tapasani));
                return false;
            } else if (TextUtils.isEmpty(activityMojmapDetailsFormBinding.edtTotalArea.getText().toString()) || (Double.parseDouble(activityMojmapDetailsFormBinding.edtTotalArea.getText().toString().trim())) == 0) {
                showAlert(getString(R.string.check_fields));
                return false;
            }
        } else {
            showAlert(getString(R.string.check_fields));
            return false;
        }
        return true;
    }

    /**
     * Requires a non-zero edtArea and a spinner item whose id is not 0. An area of "0" counts as
     * started in checkAagpeti but fails here.
     */
    private boolean checkAllAagpeti() {
        if (!TextUtils.isEmpty(activityMojmapDetailsFormBinding.edtArea.getText().toString()) && (Double.parseDouble(activityMojmapDetailsFormBinding.edtArea.getText().toString().trim())) != 0) {
            if (activityMojmapDetailsFormBinding.spinnerPitsType.getSelectedItemId() == 0) {
                showAlert(getString(R.string.check_fields));
                return false;
            }
        } else {
            showAlert(getString(R.string.check_fields));
            return false;
        }
        return true;
    }

    /**
     * Checks the name first, then three groups in a fixed order: edtTotalArea1/edtTotalArea2, then
     * edtTestedcount/edtTotalArea, then edtArea/spinner. Each started group must pass its checkAll
     * method, and untouched groups are skipped. If no group holds input, the atleast_one_mojmap
     * alert is shown instead of saving.
     */
    private void saveToDB() {
        // A blank or whitespace-only name stops here, before any group is checked.
        if (activityMojmapDetailsFormBinding.edtName.getText().toString().trim().length() == 0) {
            showAlert(getString(R.string.check_fields));
        } else {
            if (checkJalbachat()) {
                // For example, edtTotalArea2 "5" with edtTotalArea1 empty starts this group but
                // fails here, so nothing is saved.
                if (checkAllJalbachat()) {
                    if (checkMatinamuna()) {
                        if (checkAllMatinamuna()) {
                            if (checkAagpeti()) {
                                if (checkAllAagpeti()) {
                                    save();
                                } else {
                                    showAlert(getString(R.string.check_fields));
                                }
                            } else {
                                save();
                            }
                        } else {
                            showAlert(getString(R.string.check_fields));
                        }
                    } else if (!checkAagpeti() || checkAllAagpeti()) {
                        save();
                    } else {
                        showAlert(getString(R.string.check_fields));
                    }
                } else {
                    showAlert(getString(R.string.check_fields));
                }
            } else {
                // Same chain as above without the first group; here at least one of the other two
                // groups must hold input.
                if (checkMatinamuna()) {
                    if (checkAllMatinamuna()) {
                        if (checkAagpeti()) {
                            if (checkAllAagpeti()) {
                                save();
                            } else {
                                showAlert(getString(R.string.check_fields));
                            }
                        } else {
                            save();
                        }
                    } else {
                        showAlert(getString(R.string.check_fields));
                    }
                } else {
                    if (checkAagpeti()) {
                        if (checkAllAagpeti()) {
                            save();
                        } else {
                            showAlert(getString(R.string.check_fields));
                        }
                    } else {
                        showAlert(getString(R.string.atleast_one_mojmap));
                    }
                }
            }
        }
    }

    /**
     * Compares area values with limits and stops at the first one exceeded. edtTotalArea2 is
     * tested against the village area and then baseValue. edtThibak, edtTushar, edtMulching,
     * edtBbf and edtBiomass are each tested against the village area. Empty fields are skipped.
     */
    private boolean isInputsValid() {
        // Takes the first village form from the database, so at least one must exist; its area
        // arrives as text and is parsed as a float.
        VillageBean villageBean = App.getDBInstance().getAllVillageForm().get(0);

        float villageArea = Float.parseFloat(villageBean.getVillage_area());

        String condition;
        // Example: a village area of "100" and edtTotalArea2 "120" show the alert that names
        // kshetra against the gavache_shetrafal label.
        if (!TextUtils.isEmpty(activityMojmapDetailsFormBinding.edtTotalArea2.getText()) && Float.parseFloat(activityMojmapDetailsFormBinding.edtTotalArea2.getText().toString().trim()) > villageArea) {
            showAlert(String.format(getString(R.string.field_max_validation_label), kshetra, getString(R.string.gavache_shetrafal)));
            return false;
        } else {

            // The season picks which limit text the baseValue alert names. It uses the same
            // spellings as initialize, but here letter case is ignored.
            if (season.equalsIgnoreCase("\u0916\u0930\u0940\u092a")) {
                condition = getString(R.string.kharip_shetrafal_error_msg);
            } else if (season.equalsIgnoreCase("\u0930\u092c\u094d\u092c\u0940") || season.equalsIgnoreCase("rabbi")) {
                condition = getString(R.string.rabbi_shetrafal_error_msg);
            } else if (season.equalsIgnoreCase("\u0909\u0928\u094d\u0939\u093e\u0933\u0940")) {
                condition = getString(R.string.unhali_shetrafal_error_msg);
            } else if (season.equalsIgnoreCase("\u092c\u093e\u0930\u092e\u093e\u0939\u0940") || season.equalsIgnoreCase("barmahi")) {
                condition = getString(R.string.barmahi_shetrafal_error_msg);
            } else {
                condition = "";
            }

            // Example: edtTotalArea2 "80" is within a village area of 100 but above baseValue
            // "50", so the season-specific alert is shown.
            if (!TextUtils.isEmpty(activityMojmapDetailsFormBinding.edtTotalArea2.getText()) && Float.parseFloat(activityMojmapDetailsFormBinding.edtTotalArea2.getText().toString().trim()) > Float.parseFloat(baseValue)) {
                showAlert(String.format(getString(R.string.field_max_validation_label), kshetra, condition));
                return false;
            } else if (!TextUtils.isEmpty(activityMojmapDetailsFormBinding.edtThibak.getText()) && Float.parseFloat(activityMojmapDetailsFormBinding.edtThibak.getText().toString().trim()) > villageArea) {
                showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.thibak) + " " + getString(R.string.area), getString(R.string.gavache_shetrafal)));
                return false;
            } else if (!TextUtils.isEmpty(activityMojmapDetailsFormBinding.edtTushar.getText()) && Float.parseFloat(activityMojmapDetailsFormBinding.edtTushar.getText().toString().trim()) > villageArea) {
                showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.tushar) + " " + getString(R.string.area), getString(R.string.gavache_shetrafal)));
                return false;
            } else if (!TextUtils.isEmpty(activityMojmapDetailsFormBinding.edtMulching.getText()) && Float.parseFloat(activityMojmapDetailsFormBinding.edtMulching.getText().toString().trim()) > villageArea) {
                showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.malching_paper) + " " + getString(R.string.area), getString(R.string.gavache_shetrafal)));
                return false;
            } else if (!TextUtils.isEmpty(activityMojmapDetailsFormBinding.edtBbf.getText()) && Float.parseFloat(activityMojmapDetailsFormBinding.edtBbf.getText().toString().trim()) > villageArea) {
                showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.bbf) + " " + getString(R.string.area), getString(R.string.gavache_shetrafal)));
                return false;
            } else if (!TextUtils.isEmpty(activityMojmapDetailsFormBinding.edtBiomass.getText()) && Float.parseFloat(activityMojmapDetailsFormBinding.edtBiomass.getText().toString().trim()) > villageArea) {
                showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.biomass_malching) + " " + getString(R.string.area), getString(R.string.gavache_shetrafal)));
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Builds a fresh bean from the form rather than changing the loaded one, so only the ID and
     * the fields set below reach the presenter.
     */
    private void save() {

        // isInputsValid shows its own alert, and the screen stays open when it fails.
        if (!isInputsValid()) {
            return;
        }

        MeasurementDetailsBean data = new MeasurementDetailsBean();
        if (isAdd) {
            // The stored ID is the value read before setMeasurementId runs.
            data.setID("" + presenter.getMeasurementId());
            presenter.setMeasurementId();
        } else {
            // Edit mode keeps the loaded record's ID, so it relies on mMeasurementDetailsBean
            // having come from the arguments.
            data.setID(mMeasurementDetailsBean.getID());
        }

        data.setMEASUREMENT_SHETKARINAME(activityMojmapDetailsFormBinding.edtName.getText().toString().trim());
        data.setMEASUREMENT_SRNO(activityMojmapDetailsFormBinding.edtTotalArea1.getText().toString().trim());
        data.setMEASUREMENT_AREA(activityMojmapDetailsFormBinding.edtTotalArea2.getText().toString().trim());
        data.setMEASUREMENT_DURING_COMP_THIBAK(activityMojmapDetailsFormBinding.edtThibak.getText().toString().trim());
        data.setMEASUREMENT_DURING_COMP_TUSHAR(activityMojmapDetailsFormBinding.edtTushar.getText().toString().trim());
        data.setMEASUREMENT_DURING_COMP_MULCHING_PAPER(activityMojmapDetailsFormBinding.edtMulching.getText().toString().trim());
        data.setMEASUREMENT_DURING_COMP_BBF(activityMojmapDetailsFormBinding.edtBbf.getText().toString().trim());
        data.setMEASUREMENT_DURING_COMP_BIOMASS(activityMojmapDetailsFormBinding.edtBiomass.getText().toString().trim());
        data.setMEASUREMENT_TOTAL_UNITS(activityMojmapDetailsFormBinding.edtTotal.getText().toString().trim());
        // The season text is stored as received, in whichever spelling the caller passed.
        data.setMEASUREMENT_PIK_TYPE(season);
        // Every save, whether add or edit, marks the record with IS_SYNCH "false".
        data.setIS_SYNCH("false");

        if (isAdd) {
            // The bean is handed over before the save call that uses it.
            presenter.setMeasurementDetailsBean(data);
            presenter.saveMeasurementAdd(FinalUri);
        } else {
            presenter.setMeasurementDetailsBean(data);
            // The edit call also receives the result of DatabaseHandler.isLocalId for this ID.
            presenter.saveMeasurementExistV2(FinalUri, DatabaseHandler.isLocalId(data.getID()));
        }

        // The screen closes as soon as the presenter call returns.
        closeCurrentActivity();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two-step photo flow. A camera result starts a crop into a fixed picture_crop.jpg under
        // the external storage path. A crop result loads that file into imgAdd and records its Uri
        // in FinalUri.
        if (requestCode == Const.REQUEST_CODE_CAMERA_PICKER && resultCode == Activity.RESULT_OK) {
            try {
                File output = new File(Utils.getExternalStoragePath() + "/Paani/" + "picture_crop.jpg");
                // The crop is started with this fragment, so its result comes back to this
                // onActivityResult; a failure to start is only logged.
                Crop.of(outputUri, Uri.fromFile(output)).start(getActivity(),this, Crop.REQUEST_CROP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            // FinalUri is set only once the crop succeeds, so a cancelled crop leaves it as it was.
            FinalUri = Uri.fromFile(new File(Utils.getExternalStoragePath() + "/Paani/" + "picture_crop.jpg"));
            // Layout params are in pixels, so the thumbnail is 300 by 300 pixels whatever the
            // screen density.
            activityMojmapDetailsFormBinding.imgAdd.getLayoutParams().width = 300;
            activityMojmapDetailsFormBinding.imgAdd.getLayoutParams().height = 300;
            activityMojmapDetailsFormBinding.imgAdd.setImageURI(null);

            Bitmap bitmap = null;
            try {
                ContentResolver resolver = null;
                // Falls back to the application's ContentResolver when the fragment is no longer
                // attached.
                if(getActivity() != null){
                    resolver = getActivity().getContentResolver();
                } else {
                    resolver = App.getInstance().getContentResolver();
                }
                bitmap = MediaStore.Images.Media.getBitmap(resolver, FinalUri);
            } catch (IOException e) {
                // On a read failure, bitmap stays null and is still passed to Utils.getBitmap
                // along with the file path.
                e.printStackTrace();
            }
            String yourPath = Utils.getExternalStoragePath() + "/Paani/" + "picture_crop.jpg";

            bitmap = Utils.getBitmap(bitmap, yourPath);

            activityMojmapDetailsFormBinding.imgAdd.setImageBitmap(bitmap);
            // Reset so the camera Uri is not reused for a later crop.
            outputUri = null;
        }
    }

    @Override
    public void showAlert(String message) {
        // Shows the message as a long Snackbar on the activity's content view; nothing is shown
        // when the fragment is detached.
        if (getActivity() != null) {
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        }
    }

    @Override
    public void displayProgressDialog() {
        Utils.showSimpleProgressDialog(getActivity(), null, getString(R.string.please_wait), false);
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    /**
     * No-op for this screen.
     */
    @Override
    public void clearData() {

    }

    @Override
    public void closeCurrentActivity() {
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void updateUI() {

    }
}
