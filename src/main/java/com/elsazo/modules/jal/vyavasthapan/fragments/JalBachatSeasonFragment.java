/*
 * Shows and saves one season's water-saving entry form for the village, choosing which inputs,
 * labels and deadline to show from the "season" argument. onCreateView creates the presenter and
 * loads the survey bean only when no binding exists yet. onViewCreated reads the season, sets up
 * the season view and starts a scrolling banner with the pending-entry count. initListeners and
 * attachListeners then build and bind the handlers, and attachListeners fills the inputs from
 * stored parameters. Submit runs isInputsValid and then saveInputParam, which writes the season's
 * fields into a new or the stored JalBachatParamBean through the presenter. The new-entry and
 * entry-list buttons open other fragments only when isDataModified finds the form matching what
 * was saved.
 */
package com.elsazo.modules.jal.vyavasthapan.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentJalBachatSeasonFormBinding;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.jal.vyavasthapan.models.JalBachatBean;
import com.elsazo.modules.jal.vyavasthapan.models.JalBachatParamBean;
import com.elsazo.modules.jal.vyavasthapan.presenters.JalBachatPresenter;
import com.elsazo.modules.moj.fragments.MojMapDetailsNewFragment;
import com.elsazo.utils.Utils;

import java.text.NumberFormat;

/**
 * Passes itself to the JalBachatPresenter constructor in onCreateView, and implements the
 * FormCommonActivityListener callbacks for alerts, progress dialogs and closing.
 */
public class JalBachatSeasonFragment extends BaseFragment implements FormCommonActivityListener {

    /**
     * Created in initListeners and bound in attachListeners; kept as fields so detachListeners can
     * unbind them and clearData can drop them.
     */
    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = null;
    View.OnClickListener onClickListener = null;

    /**
     * Null until onCreateView inflates the layout, and null again after clearData; a non-null
     * value at the start of onCreateView is how a re-created view is told apart from a first
     * launch.
     */
    FragmentJalBachatSeasonFormBinding formBinding = null;

    /**
     * Set from the "season" argument in onViewCreated; the switches compare it with "खरीप",
     * "रब्बी", "rabbi", "बारमाही" and "barmahi", and several methods call equals on it directly,
     * so it has to be set before listeners are built or attached.
     */
    private String season;
    private JalBachatPresenter presenter;
    private JalBachatBean surveyBean;
    private JalBachatParamBean inputParams;
    /**
     * True when onCreateView ran with no binding; attachListeners clears the barmahi radio
     * selection only when this is false.
     */
    private boolean isNewLaunch;

    /**
     * Set by setInputParams: true when the presenter has no stored parameter bean, which makes
     * saveInputParam create a bean with a fresh record id instead of updating inputParams.
     */
    private boolean isParamAdd;

    @Override
    void initListeners() {
        if (formBinding == null) return;

        onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Only the two barmahi keys react here: Yes shows the area input and hides the
                // info text, while No shows the info text, hides the input and empties it so a
                // stale area is not left behind.
                if (radioGroup.getId() == formBinding.questionOptGroup.getId()) {
                    if (i == formBinding.optYes.getId()) {
                        if (season.equals("बारमाही") || season.equals("barmahi")) {
                            formBinding.input1View.setVisibility(View.VISIBLE);
                            formBinding.optNoInfo.setVisibility(View.GONE);
                        }
                    } else if (i == formBinding.optNo.getId()) {
                        if (season.equals("बारमाही") || season.equals("barmahi")) {
                            formBinding.optNoInfo.setVisibility(View.VISIBLE);
                            formBinding.input1View.setVisibility(View.GONE);
                            formBinding.seasonEdtInput1.setText("");
                        }
                    }
                }
            }
        };

        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Saving happens only after every check in isInputsValid passes; an invalid
                    // form just shows the alert raised there.
                    case R.id.btn_submit:
                        if (isInputsValid()) {
                            saveInputParam();
                        }
                        break;
                    case R.id.season_new_entry:
                        openNewEntryForm();
                        break;
                    case R.id.season_entry_list:
                        openEntryListForm();
                        break;
                }
            }
        };
        // Each field allows six integer digits and two fraction digits, as configured in
        // WatchText.
        formBinding.seasonEdtInput1.addTextChangedListener(new WatchText(formBinding.seasonEdtInput1, 6));
        formBinding.seasonEdtInput2.addTextChangedListener(new WatchText(formBinding.seasonEdtInput2, 6));
        // Latin season keys are mapped to Devanagari names so the title reads alike for both
        // spellings; any other value is used unchanged.
        String seasonName = season;
        if (season.equals("rabbi")) seasonName = "रब्बी";
        else if (season.equals("barmahi")) seasonName = "बारमाही";
        setActionBarTitle(String.format("%s %s", seasonName, getString(R.string.hanggam)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The presenter and survey bean are created only when there is no binding yet; after a
        // view re-creation the old binding is still set, so the existing presenter and survey data
        // are kept.
        if (formBinding == null) {
            presenter = new JalBachatPresenter(this);
            surveyBean = presenter.getJalBachatSurveyData();
            isNewLaunch = true;
        } else isNewLaunch = false;
        // A fresh binding is inflated on every call and replaces the previous one.
        formBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_jal_bachat_season_form, container, false);
        return formBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initSeasonView runs only when a non-empty season argument is present.
        Bundle bundle = getArguments();
        if (bundle != null) {
            season = bundle.getString("season");
            if (!TextUtils.isEmpty(season)) {
                initSeasonView();
            }
        }

        // A count of -1 is treated as no village; otherwise the name comes from the last index,
        // count - 1.
        if (presenter.getVillageCount() != -1) {
            VillageBean villageBean = presenter.getVillageData(presenter.getVillageCount() - 1);
            if (villageBean != null) {
                if (formBinding != null) {
                    formBinding.edtVillageName.setText(villageBean.getVillage_village_name());
                }
            }
        }

        if (formBinding != null) {
            // The screen width is read from the activity's display; with no activity the metrics
            // keep their default values.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            }
            // setAnimation sets syncCnt's text first, so the measurement below uses the width of
            // the final text.
            setAnimation();
            formBinding.syncCnt.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int measuredWidth = formBinding.syncCnt.getMeasuredWidth();
            // The banner slides from 100 px past the right screen edge to 100 px beyond its own
            // width past the left edge; on a 1080 px screen with 300 px of text that is from
            // x=1180 to x=-400, repeated without end every 12.5 s.
            TranslateAnimation animation = new TranslateAnimation(displayMetrics.widthPixels + 100, -100 - measuredWidth, 0, 0);
            animation.setDuration(12500);//set duration
            animation.setFillAfter(true);
            animation.setRepeatCount(Animation.INFINITE);
            formBinding.syncCnt.startAnimation(animation);
        }
    }

    /**
     * Sets the header, visible inputs, labels and deadline for each season; input2 appears only
     * for the rabbi keys and only when the survey bean says the village receives canal water. The
     * Latin "rabbi" and "barmahi" keys get no deadline text and use their own label or info
     * strings.
     */
    private void initSeasonView() {
        if (formBinding == null) return;

        switch (season) {
            case "रब्बी":
                formBinding.seasonHeader.setText(getString(R.string.rabbi_jal_bachat));
                formBinding.input1View.setVisibility(View.VISIBLE);
                formBinding.input1Label.setText(getString(R.string.rabbi_input1));
                if (surveyBean.isCanalWaterReceivedByVillage()) {
                    formBinding.input2View.setVisibility(View.VISIBLE);
                    formBinding.input2Label.setText(getString(R.string.rabbi_input2));
                }
                formBinding.deadline.setText(String.format(getString(R.string.season_deadline), getString(R.string.rabbi_deadline)));
                break;
            case "rabbi":
                formBinding.seasonHeader.setText(getString(R.string.rabbi_jal_bachat));
                formBinding.input1View.setVisibility(View.VISIBLE);
                formBinding.input1Label.setText(getString(R.string.rabbi_input11));
                if (surveyBean.isCanalWaterReceivedByVillage()) {
                    formBinding.input2View.setVisibility(View.VISIBLE);
                    formBinding.input2Label.setText(getString(R.string.rabbi_input2));
                }
                break;
            case "barmahi":
            case "बारमाही":
                formBinding.seasonHeader.setText(getString(R.string.barmahi_jal_bachat));
                // For barmahi the Yes/No question is shown here, but input1View is not made
                // visible; the checked-change listener shows it when Yes is picked.
                formBinding.questionView.setVisibility(View.VISIBLE);
                formBinding.questionLabel.setText(getString(R.string.barmahi_input1));
                formBinding.optNoInfo.setText(getString(season.equalsIgnoreCase("barmahi") ? R.string.barmahi2_full_marks : R.string.barmahi_full_marks));
                formBinding.input1Label.setText(getString(R.string.barmahi_input2));
                if (season.equals("बारमाही"))
                    formBinding.deadline.setText(String.format(getString(R.string.season_deadline), getString(R.string.barmahi_deadline)));
                break;
        }
    }

    /**
     * Shows the number of entries the presenter reports as pending for this season: green
     * submitted text when it is zero, otherwise red text with the count. For example, a count of 3
     * formats season_entry_saved with "3" and the season's Devanagari name.
     */
    private void setAnimation() {
        if (formBinding != null) {
            String seasonNM = season;
            if (season.equals("rabbi")) seasonNM = "रब्बी";
            else if (season.equals("barmahi")) seasonNM = "बारमाही";

            // The raw season key is passed to the presenter, while the mapped name is used only
            // for display.
            int measurementCount = presenter.getPendingSeasonMeasurementsCount(season);
            if (measurementCount == 0) {
                formBinding.syncCnt.setTextColor(getResources().getColor(R.color.green));
                formBinding.syncCnt.setText(String.format(getString(R.string.season_entry_submitted), seasonNM));
            } else {
                formBinding.syncCnt.setTextColor(getResources().getColor(R.color.red));
                formBinding.syncCnt.setText(String.format(getString(R.string.season_entry_saved), ("" + measurementCount), seasonNM));
            }
        }
    }

    @Override
    void attachListeners() {
        if (formBinding != null) {
            if (season.equals("बारमाही") || season.equals("barmahi")) {
                formBinding.questionOptGroup.setOnCheckedChangeListener(onCheckedChangeListener);
                // On a re-created view the previous selection is cleared before setInputParams
                // restores the saved answer.
                if (!isNewLaunch)
                    formBinding.questionOptGroup.clearCheck();
            }
            formBinding.btnSubmit.setOnClickListener(onClickListener);
            formBinding.seasonNewEntry.setOnClickListener(onClickListener);
            formBinding.seasonEntryList.setOnClickListener(onClickListener);
        }
        setInputParams();
    }

    @Override
    void detachListeners() {
        if (formBinding != null) {
            if (season.equals("बारमाही") || season.equals("barmahi"))
                formBinding.questionOptGroup.setOnCheckedChangeListener(null);
            formBinding.btnSubmit.setOnClickListener(null);
            formBinding.seasonNewEntry.setOnClickListener(null);
            formBinding.seasonEntryList.setOnClickListener(null);
        }
    }

    /**
     * Limits a decimal field to INTEGER_CONSTRAINT integer digits and two fraction digits. An edit
     * that breaks the limits is replaced by the previous text, and an accepted number is
     * reformatted through NumberFormat without grouping.
     */
    private class WatchText implements TextWatcher {
        /**
         * MAX_LENGTH is the longest allowed text that contains a dot: the integer digits, two
         * fraction digits and the dot, so 9 when the integer limit is 6.
         */
        private final int INTEGER_CONSTRAINT, MAX_LENGTH;
        private final int FRACTION_CONSTRAINT = 2;
        private final EditText view;
        private int moveCaretTo;
        /**
         * getNumberInstance formats with the default locale's symbols.
         */
        private final NumberFormat numberInstance = NumberFormat.getNumberInstance();
        /**
         * The text before the current edit, captured in beforeTextChanged and put back when the
         * edit is refused.
         */
        private String tmp = "";

        WatchText(EditText view, int INTEGER_CONSTRAINT) {
            this.view = view;
            this.INTEGER_CONSTRAINT = INTEGER_CONSTRAINT;
            MAX_LENGTH = INTEGER_CONSTRAINT + FRACTION_CONSTRAINT + 1/*for dot character*/;
            numberInstance.setMaximumIntegerDigits(INTEGER_CONSTRAINT);
            numberInstance.setMaximumFractionDigits(FRACTION_CONSTRAINT);
            numberInstance.setGroupingUsed(false);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            moveCaretTo = view.getSelectionEnd();

            tmp = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // For a non-empty field the caret target becomes the end of the changed range, start +
            // count - before; typing one character at position 3 gives 3 + 1 - 0 = 4.
            if (view.getText().toString().length() > 0) {
                start = start + count - before;
                moveCaretTo = start;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The watcher removes itself while it rewrites the text, so its own setText calls do
            // not re-enter afterTextChanged; it is added back further down.
            view.removeTextChangedListener(this);
            String str = s.toString();
            int len = str.length();
            // Used below as a dot count: 0 means an integer, 1 means a fraction, and more than 1
            // is refused.
            int dotIndex = Utils.countOccurrences(str, '.');
            // The text may contain at most one dot. Without a dot, the length must not exceed
            // INTEGER_CONSTRAINT; with 6, "1234567" is refused and the previous text is
            // restored. With a dot, the length is capped at MAX_LENGTH (6 + 2 + 1 = 9), as in
            // "123456.78".
            boolean isAbleToAdd = (dotIndex <= 1 && (dotIndex == 0 ? len <= INTEGER_CONSTRAINT : len < MAX_LENGTH + 1));
            if (isAbleToAdd) {
                // Single characters and text ending in a dot are left as typed, so "5" or "12."
                // can be entered; longer values are parsed and reformatted.
                if (len > 1 && str.lastIndexOf(".") != len - 1) {
                    try {
                        if (str.contains(".")) {
                            String[] src = str.split("\\.");
                            Log.v("Check SS ", str);
                            Log.v("second string", "Found" + src.length);
                            if (src.length > 1) {
                                Log.v("integerFractionStrings", src[1]);
                                // A lone "0" after the dot is kept literally, because formatting
                                // "12.0" would give "12" and make it impossible to go on to type
                                // "12.05".
                                if (src[1].length() == 1 && src[1].charAt(0) == '0') {
                                    view.setText(str);
                                    Log.v("second string", "size 1");
                                } else {
                                    Log.v("second string", "> 1");
                                    // Other fractions are reformatted to at most two fraction
                                    // digits, so "1.239" becomes "1.24" and "12.50" becomes
                                    // "12.5".
                                    double temp = Double.parseDouble(str);
                                    view.setText(numberInstance.format(temp));
                                }
                            }
                        } else {
                            Log.v("First string", "No dot");
                            // Text without a dot is reformatted too, which strips leading zeros:
                            // "007" becomes "7".
                            double temp = Double.parseDouble(str);
                            view.setText(numberInstance.format(temp));
                        }
                    } catch (NumberFormatException nfe) {
                        // Text that Double.parseDouble rejects is left as typed.
                        nfe.printStackTrace();
                    }
                }
            } else {
                Log.v("second string", "size 1");
                // A refused edit puts back the text captured in beforeTextChanged; for example, a
                // seventh integer digit typed into "123456" restores "123456".
                view.setText(tmp);
            }

            view.addTextChangedListener(this);
            if (view.getText().toString().length() > 0) {

                if ((dotIndex == 0 && len >= INTEGER_CONSTRAINT && moveCaretTo > INTEGER_CONSTRAINT)) {
                    moveCaretTo = INTEGER_CONSTRAINT;
                } else if (dotIndex > 0 && len >= MAX_LENGTH && moveCaretTo > MAX_LENGTH) {
                    moveCaretTo = MAX_LENGTH;
                }
                try {
                    // The caret is placed at the end of the current text.
                    view.setSelection(view.getText().toString().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.i("afterTextChanged", "true");
            // A lone "." becomes "0."; this setText runs with the watcher attached, so "0." passes
            // through afterTextChanged again and, because it ends in a dot, is kept.
            if (s.toString().equalsIgnoreCase(".")) {
                view.setText("0.");
                view.setSelection(view.getText().length());
            }

            // The full-marks message is hidden on every edit and shown again only for "खरीप" when
            // the value parses to zero, as with "0" or "0.0".
            if (formBinding != null) {
                formBinding.fullMarksMsg.setVisibility(View.GONE);
                if (season.equals("खरीप")) {
                    String input = view.getText().toString();
                    if (!TextUtils.isEmpty(input) && Float.parseFloat(input) == 0)
                        formBinding.fullMarksMsg.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Opens MojMapDetailsNewFragment in add mode, passing the season and input1 as baseValue. This
     * happens only when entries are still open for the season, the required answer is given and
     * the form matches the saved parameters.
     */
    private void openNewEntryForm() {
        if (formBinding == null) return;
        // Each Devanagari season has its own fixed cutoff date, which is checked through
        // Utils.isNewEntryAllowed; the Latin "rabbi" and "barmahi" keys are not checked here.
        if ((season.equals("खरीप") && !Utils.isNewEntryAllowed("30/09/2021")) ||
                (season.equals("रब्बी") && !Utils.isNewEntryAllowed("15/03/2021")) ||
                (season.equals("बारमाही") && !Utils.isNewEntryAllowed("15/03/2021")))
            showAlert(getString(R.string.entries_closed));
        else {
            if (season.equals("खरीप")) {
                if (formBinding != null) {
                    String input = formBinding.seasonEdtInput1.getText().toString();
                    // For "खरीप", input1 must be non-empty and non-zero before the form can move
                    // on.
                    if (input.length() == 0 || Float.parseFloat(formBinding.seasonEdtInput1.getText().toString()) == 0) {
                        showAlert(String.format(getString(R.string.field_non_zero_validation_label), getString(R.string.kharip_input)));
                        return;
                    }
                }
            }

            if (season.equals("बारमाही") || season.equals("barmahi")) {
                // A No answer for either barmahi key blocks navigation and shows
                // no_option_selected.
                if (formBinding != null && formBinding.optNo.isChecked()) {
                    showAlert(getString(R.string.no_option_selected));
                    return;
                }
            }
            // Navigation waits until the form matches the stored parameters; isDataModified shows
            // its own alert when it does not.
            if (!isDataModified()) {
                Bundle bundle = new Bundle();
                bundle.putString("switch_fragments", "MojMapDetailsNewFragment");
                bundle.putString("action", "add");
                bundle.putString("season", season);
                bundle.putString("baseValue", formBinding.seasonEdtInput1.getText().toString());
                MojMapDetailsNewFragment fragment = new MojMapDetailsNewFragment();
                fragment.setArguments(bundle);
                fragmentInteractionListener.openFragment(fragment);
            }
        }
    }

    /**
     * Validates the inputs for each season and alerts on the first failure. Areas are compared
     * with the village area read from the first stored village form, so that list must be
     * non-empty and its area must parse as a float.
     */
    private boolean isInputsValid() {
        if (formBinding != null) {
            float maxTotalArea = Float.parseFloat(App.getDBInstance().getAllVillageForm().get(0).getVillage_area());
            switch (season) {
                case "खरीप":
                    // For "खरीप" zero is accepted here; only empty input and values above the
                    // village area fail.
                    if (formBinding.seasonEdtInput1.getText().toString().trim().length() == 0) {
                        showAlert(getString(R.string.check_fields));
                        return false;
                    }
                    if (Float.parseFloat(formBinding.seasonEdtInput1.getText().toString()) > maxTotalArea) {
                        showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.kharip_input), getString(R.string.gavache_shetrafal)));
                        return false;
                    }
                    break;

                case "रब्बी":
                    // Input1 must be present, non-zero and not above the village area; with a
                    // village area of 250, both 300 and 0 fail.
                    if (TextUtils.isEmpty(formBinding.seasonEdtInput1.getText()) || Float.parseFloat(formBinding.seasonEdtInput1.getText().toString()) == 0) {
                        showAlert(getString(R.string.check_fields));
                        return false;
                    }

                    if (Float.parseFloat(formBinding.seasonEdtInput1.getText().toString()) > maxTotalArea) {
                        showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.rabbi_input1), getString(R.string.gavache_shetrafal)));
                        return false;
                    }

                    if (surveyBean.isCanalWaterReceivedByVillage()) {
                        if (TextUtils.isEmpty(formBinding.seasonEdtInput2.getText()) || Float.parseFloat(formBinding.seasonEdtInput2.getText().toString()) == 0) {
                            showAlert(getString(R.string.check_fields));
                            return false;
                        }

                        // With canal water, the canal-irrigated area in input2 may not exceed the
                        // area in input1: 120 and 80 passes, while 80 and 120 fails.
                        if (Float.parseFloat(formBinding.seasonEdtInput1.getText().toString().trim()) < Float.parseFloat(formBinding.seasonEdtInput2.getText().toString().trim())) {
                            showAlert(String.format(getString(R.string.entered_value_validation), getString(R.string.rabbi_input2)));
                            return false;
                        }
                    }
                    break;

                case "rabbi":
                    // The same checks as "रब्बी", differing only in the label shown for the area
                    // limit.
                    if (TextUtils.isEmpty(formBinding.seasonEdtInput1.getText()) || Float.parseFloat(formBinding.seasonEdtInput1.getText().toString()) == 0) {
                        showAlert(getString(R.string.check_fields));
                        return false;
                    }

                    if (Float.parseFloat(formBinding.seasonEdtInput1.getText().toString()) > maxTotalArea) {
                        showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.rabbi_input11), getString(R.string.gavache_shetrafal)));
                        return false;
                    }

                    if (surveyBean.isCanalWaterReceivedByVillage()) {
                        if (TextUtils.isEmpty(formBinding.seasonEdtInput2.getText()) || Float.parseFloat(formBinding.seasonEdtInput2.getText().toString()) == 0) {
                            showAlert(getString(R.string.check_fields));
                            return false;
                        }

                        if (Float.parseFloat(formBinding.seasonEdtInput1.getText().toString().trim()) < Float.parseFloat(formBinding.seasonEdtInput2.getText().toString().trim())) {
                            showAlert(String.format(getString(R.string.entered_value_validation), getString(R.string.rabbi_input2)));
                            return false;
                        }
                    }
                    break;
                case "बारमाही":
                case "barmahi":
                    // An answer is required, but the area checks apply only to Yes, so No passes
                    // with an empty input.
                    if (!formBinding.optYes.isChecked() && !formBinding.optNo.isChecked()) {
                        showAlert(getString(R.string.check_fields));
                        return false;
                    }

                    if (formBinding.optYes.isChecked()) {
                        if (TextUtils.isEmpty(formBinding.seasonEdtInput1.getText()) || Float.parseFloat(formBinding.seasonEdtInput1.getText().toString()) == 0) {
                            showAlert(getString(R.string.check_fields));
                            return false;
                        }

                        if (Float.parseFloat(formBinding.seasonEdtInput1.getText().toString()) > maxTotalArea) {
                            showAlert(String.format(getString(R.string.field_max_validation_label), getString(R.string.barmahi_input2), getString(R.string.gavache_shetrafal)));
                            return false;
                        }
                    }
                    break;
            }
        }
        // Also returns true when the binding is gone or when the season matches no case.
        return true;
    }

    /**
     * Compares the form with the stored parameter bean for the season and shows msg_data_modified
     * when they differ, so navigation is held back until the user submits. The comparison is exact
     * string equality, so "12.5" against a stored "12.50" counts as modified.
     */
    private boolean isDataModified() {
        // Without saved parameters (or a not yet submitted barmahi answer) the form counts as modified
        boolean isModified = true;
        JalBachatParamBean inputParam = presenter.getJBInputParams();

        if (inputParam != null && formBinding != null) {
            // The "रब्बी" key is compared with the rabbi fields and "rabbi" with the unhali
            // fields; a second input only counts when the village receives canal water.
            switch (season) {
                case "रब्बी":
                    isModified = !formBinding.seasonEdtInput1.getText().toString().equals(inputParam.getRabbiCultivationArea());
                    if (surveyBean.isCanalWaterReceivedByVillage()) {
                        if (!formBinding.seasonEdtInput2.getText().toString().equals(inputParam.getRabbiCanalWaterIrrigatedArea()))
                            isModified = true;
                    }
                    break;

                case "rabbi":
                    isModified = !formBinding.seasonEdtInput1.getText().toString().equals(inputParam.getUnhaliPlantingArea());
                    if (surveyBean.isCanalWaterReceivedByVillage()) {
                        if (!formBinding.seasonEdtInput2.getText().toString().equals(inputParam.getUnhaliCanalWaterIrrigatedArea()))
                            isModified = true;
                    }
                    break;

                case "barmahi":
                case "बारमाही":
                    if (season.equalsIgnoreCase("barmahi")) {
                        if (inputParam.isBarmahi2021ParamSubmitted()) {
                            // A changed Yes/No answer marks the form as modified, and with Yes an
                            // area that differs from the stored one does too; when no barmahi
                            // answer was submitted, isModified stays true.
                            boolean isCropDataCleared = formBinding.optYes.isChecked() != inputParam.isBarmahi2021CropsAvailable();
                            isModified = isCropDataCleared;
                            if (formBinding.optYes.isChecked() && !formBinding.seasonEdtInput1.getText().toString().equals(inputParam.getBarmahi2021AreaDuringCompetition()))
                                isModified = true;
                        }
                    } else {
                        // The Devanagari barmahi key uses the 2020 fields, and the Latin key uses
                        // the 2021 fields.
                        if (inputParam.isBarmahi2020ParamSubmitted()) {
                            boolean isCropDataCleared = formBinding.optYes.isChecked() != inputParam.isBarmahi2020CropsAvailable();
                            isModified = isCropDataCleared;
                            if (formBinding.optYes.isChecked() && !formBinding.seasonEdtInput1.getText().toString().equals(inputParam.getBarmahi2020AreaDuringCompetition()))
                                isModified = true;
                        }
                    }
                    break;

                default:
                    // Seasons with no case here, such as "खरीप", never count as modified once a
                    // bean exists.
                    isModified = false;
                    break;
            }
        }

        if (isModified) showAlert(getString(R.string.msg_data_modified));
        return isModified;
    }

    /**
     * Opens JalBachatEntryListFragment in edit mode under the same input and modification checks
     * as openNewEntryForm, but without the entry cutoff check.
     */
    private void openEntryListForm() {
        if (season.equals("खरीप")) {
            if (formBinding != null) {
                String input = formBinding.seasonEdtInput1.getText().toString();
                if (input.length() == 0 || Float.parseFloat(formBinding.seasonEdtInput1.getText().toString()) == 0) {
                    showAlert(String.format(getString(R.string.field_non_zero_validation_label), getString(R.string.kharip_input)));
                    return;
                }
            }
        }

        if (season.equals("बारमाही") || season.equals("barmahi")) {
            if (formBinding != null && formBinding.optNo.isChecked()) {
                showAlert(getString(R.string.no_option_selected));
                return;
            }
        }

        if (!isDataModified()) {
            JalBachatEntryListFragment fragment = new JalBachatEntryListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("action", "edit");
            bundle.putString("season", season);
            bundle.putString("baseValue", formBinding.seasonEdtInput1.getText().toString());
            fragment.setArguments(bundle);
            fragmentInteractionListener.openFragment(fragment);
        }
    }

    /**
     * Loads the stored parameter bean and fills the season's inputs from it. The inputs and the
     * submit button stay enabled only while Utils.isEditAllowed accepts the season's saved
     * timestamp. With no bean the form stays empty and isParamAdd is set.
     */
    private void setInputParams() {
        if (formBinding == null) return;
        inputParams = presenter.getJBInputParams();
        if (inputParams == null) isParamAdd = true;
        else isParamAdd = false;
        if (!isParamAdd) {
            switch (season) {
                case "खरीप":
                    break;
                case "रब्बी":
                    formBinding.seasonEdtInput1.setText(inputParams.getRabbiCultivationArea());
                    if (surveyBean.isCanalWaterReceivedByVillage())
                        formBinding.seasonEdtInput2.setText(inputParams.getRabbiCanalWaterIrrigatedArea());
                    // Fields are locked only when a saved area exists; with an empty stored area
                    // they stay enabled.
                    if (!TextUtils.isEmpty(inputParams.getRabbiCultivationArea())) {
                        formBinding.seasonEdtInput1.setEnabled(Utils.isEditAllowed(inputParams.getR2020Date()));
                        formBinding.seasonEdtInput2.setEnabled(Utils.isEditAllowed(inputParams.getR2020Date()));
                        formBinding.btnSubmit.setEnabled(Utils.isEditAllowed(inputParams.getR2020Date()));
                    }
                    break;
                case "rabbi":
                    formBinding.seasonEdtInput1.setText(inputParams.getUnhaliPlantingArea());
                    if (surveyBean.isCanalWaterReceivedByVillage())
                        formBinding.seasonEdtInput2.setText(inputParams.getUnhaliCanalWaterIrrigatedArea());
                    if (!TextUtils.isEmpty(inputParams.getUnhaliPlantingArea())) {
                        formBinding.seasonEdtInput1.setEnabled(Utils.isEditAllowed(inputParams.getR2021Date()));
                        formBinding.seasonEdtInput2.setEnabled(Utils.isEditAllowed(inputParams.getR2021Date()));
                        formBinding.btnSubmit.setEnabled(Utils.isEditAllowed(inputParams.getR2021Date()));
                    }
                    break;
                case "barmahi":
                case "बारमाही":
                    if (season.equalsIgnoreCase("barmahi")) {
                        if (inputParams.isBarmahi2021ParamSubmitted()) {
                            // Checking the radio button fires the checked-change listener bound in
                            // attachListeners, which shows or hides the area input before the
                            // stored area is filled in.
                            formBinding.questionOptGroup.check(inputParams.isBarmahi2021CropsAvailable() ? formBinding.optYes.getId() : formBinding.optNo.getId());
                            if (formBinding.optYes.isChecked())
                                formBinding.seasonEdtInput1.setText(inputParams.getBarmahi2021AreaDuringCompetition());
                            // Both options, the area field and submit are all enabled or disabled
                            // by the same timestamp check.
                            formBinding.optYes.setEnabled(Utils.isEditAllowed(inputParams.getB2021Date()));
                            formBinding.optNo.setEnabled(Utils.isEditAllowed(inputParams.getB2021Date()));
                            formBinding.seasonEdtInput1.setEnabled(Utils.isEditAllowed(inputParams.getB2021Date()));
                            formBinding.btnSubmit.setEnabled(Utils.isEditAllowed(inputParams.getB2021Date()));
                        }
                    } else {
                        if (inputParams.isBarmahi2020ParamSubmitted()) {
                            formBinding.questionOptGroup.check(inputParams.isBarmahi2020CropsAvailable() ? formBinding.optYes.getId() : formBinding.optNo.getId());
                            if (formBinding.optYes.isChecked())
                                formBinding.seasonEdtInput1.setText(inputParams.getBarmahi2020AreaDuringCompetition());

                            formBinding.optYes.setEnabled(Utils.isEditAllowed(inputParams.getB2020Date()));
                            formBinding.optNo.setEnabled(Utils.isEditAllowed(inputParams.getB2020Date()));
                            formBinding.seasonEdtInput1.setEnabled(Utils.isEditAllowed(inputParams.getB2020Date()));
                            formBinding.btnSubmit.setEnabled(Utils.isEditAllowed(inputParams.getB2020Date()));
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Writes the current season's values into a bean and passes it to presenter.saveInputParams,
     * with isParamAdd telling insert from update. A new bean takes the presenter's record id,
     * which is then advanced by one.
     */
    private void saveInputParam() {
        if (formBinding == null) return;
        JalBachatParamBean inputParam;
        if (isParamAdd) {
            inputParam = new JalBachatParamBean();
            // With record id 7, for example, the new bean gets id "7" and the presenter moves on
            // to 8.
            inputParam.setId("" + presenter.getRecordId());
            presenter.setRecordId(presenter.getRecordId() + 1);
        } else {
            // An update changes the bean loaded in setInputParams; setting its own id back leaves
            // the id unchanged.
            inputParam = inputParams;
            inputParam.setId(inputParams.getId());
        }

        switch (season) {
            case "खरीप":
                break;
            case "रब्बी":
                // The season's timestamp is refreshed only while the field is still editable, so a
                // locked entry keeps its original time, which is the value isEditAllowed later
                // checks.
                if (formBinding.seasonEdtInput1.isEnabled()) inputParam.setR2020Date(Utils.getCurrentDateTime());
                inputParam.setRabbiCultivationArea(formBinding.seasonEdtInput1.getText().toString().trim());
                if (surveyBean.isCanalWaterReceivedByVillage())
                    inputParam.setRabbiCanalWaterIrrigatedArea(formBinding.seasonEdtInput2.getText().toString().trim());
                else inputParam.setRabbiCanalWaterIrrigatedArea("");
                break;
            case "rabbi":
                if (formBinding.seasonEdtInput1.isEnabled()) inputParam.setR2021Date(Utils.getCurrentDateTime());
                inputParam.setUnhaliPlantingArea(formBinding.seasonEdtInput1.getText().toString().trim());
                if (surveyBean.isCanalWaterReceivedByVillage())
                    inputParam.setUnhaliCanalWaterIrrigatedArea(formBinding.seasonEdtInput2.getText().toString().trim());
                else inputParam.setUnhaliCanalWaterIrrigatedArea("");
                break;
            case "barmahi":
            case "बारमाही":
                if (season.equalsIgnoreCase("barmahi")) {
                    if (formBinding.optYes.isEnabled()) inputParam.setB2021Date(Utils.getCurrentDateTime());
                    // The submitted flag starts false and is set true only when Yes or No is
                    // checked, and isInputsValid requires one of them before saving.
                    inputParam.setBarmahi2021ParamSubmitted(false);
                    inputParam.setBarmahi2021CropsAvailable(formBinding.optYes.isChecked());
                    if (formBinding.optYes.isChecked()) {
                        inputParam.setBarmahi2021ParamSubmitted(true);
                        inputParam.setBarmahi2021AreaDuringCompetition(formBinding.seasonEdtInput1.getText().toString().trim());
                    } else if (formBinding.optNo.isChecked()) {
                        inputParam.setBarmahi2021ParamSubmitted(true);
                        inputParam.setBarmahi2021AreaDuringCompetition("");
                    }
                } else {
                    if (formBinding.optYes.isEnabled()) inputParam.setB2020Date(Utils.getCurrentDateTime());
                    inputParam.setBarmahi2020ParamSubmitted(false);
                    inputParam.setBarmahi2020CropsAvailable(formBinding.optYes.isChecked());
                    if (formBinding.optYes.isChecked()) {
                        inputParam.setBarmahi2020ParamSubmitted(true);
                        inputParam.setBarmahi2020AreaDuringCompetition(formBinding.seasonEdtInput1.getText().toString().trim());
                    } else if (formBinding.optNo.isChecked()) {
                        inputParam.setBarmahi2020ParamSubmitted(true);
                        inputParam.setBarmahi2020AreaDuringCompetition("");
                    }
                }
                break;
        }
        // Each save marks the bean as not synced.
        inputParam.setIS_SYNCH("false");
        presenter.saveInputParams(inputParam, isParamAdd);
    }

    @Override
    public void showAlert(String message) {
        if (getActivity() != null) {
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android
                    .R.id.content), message, Snackbar.LENGTH_LONG);
        }
    }

    @Override
    public void displayProgressDialog() {
        if (getActivity() != null)
            Utils.showSimpleProgressDialog(getActivity(), null, getString(R.string.please_wait), false);
    }

    @Override
    public void closeProgressDialog() {
        // Runs without an activity check, unlike displayProgressDialog.
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void updateUI() {

    }

    @Override
    public void closeCurrentActivity() {
        clearData();
        if(getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void clearData() {
        onCheckedChangeListener = null;
        onClickListener = null;
        formBinding = null;
        presenter = null;
        surveyBean = null;
        inputParams = null;
    }
}
