/*
 * Renders one question section of the water-management form and saves its answers. The section key
 * arrives through init before the fragment is shown, and it survives recreation through the
 * saved-state bundle. It is handed to a presenter that builds the question views, validates them
 * and writes them. The submit button, wired by initListeners and attachListeners, runs validation
 * and then saving. Only when validation passes does the fragment close and the activity go back;
 * otherwise an alert asks the user to check the fields.
 */
package com.elsazo.modules.jal.vyavasthapan.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.R;
import com.elsazo.databinding.FragmentJalVyavsthapanQuestionBinding;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.jal.vyavasthapan.presenters.JalVyavsthapanQuestionPresenter;
import com.elsazo.modules.jal.vyavasthapan.utils.TableGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JalVyavasthapanQuestionFragment extends BaseFragment {

    private static final String TAG = "JVQuestionFragment";
    private static final String KEY_SECTION = "section";
    private JalVyavsthapanQuestionPresenter jalVyavsthapanQuestionPresenter;
    private FragmentJalVyavsthapanQuestionBinding fragmentJalVyavsthapanQuestionBinding;
    private View.OnClickListener onClickListener = null;
    private FormCommonActivityListener formCommonActivityListener;
    /**
     * Holds a JalVyavsthapanFragment.JVSections key. It is not put in the arguments bundle, so
     * onSaveInstanceState is what keeps it across recreation.
     */
    private String section = null;

    public JalVyavasthapanQuestionFragment() {
    }

    /**
     * Must be called before the fragment is displayed. A value set here takes priority over the
     * one restored in onCreateView.
     */
    public void init(String section) {
        this.section = section;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores the key only when init supplied none, as when the system recreates the fragment
        // through the empty constructor.
        if (section == null && savedInstanceState != null) {
            section = savedInstanceState.getString(KEY_SECTION);
        }
        // The host activity must implement FormCommonActivityListener or this cast throws
        // ClassCastException. The same listener shows the alert in saveToDB.
        formCommonActivityListener = (FormCommonActivityListener) getActivity();
        jalVyavsthapanQuestionPresenter = new JalVyavsthapanQuestionPresenter(formCommonActivityListener);
        jalVyavsthapanQuestionPresenter.setSection(section);
        fragmentJalVyavsthapanQuestionBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_jal_vyavsthapan_question, container, false);
        if (fragmentJalVyavsthapanQuestionBinding != null) {
            fragmentJalVyavsthapanQuestionBinding.setLifecycleOwner(getActivity());
            // The presenter inflates the questions for its section into this container, so
            // setSection must already have run.
            jalVyavsthapanQuestionPresenter.prepareQuestionList(inflater, fragmentJalVyavsthapanQuestionBinding.questionParentLinearLayout);
            initTable(inflater);
            return fragmentJalVyavsthapanQuestionBinding.getRoot();
        }
        // Reached only when inflation returns no binding, which leaves a view with no questions
        // and no submit button.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_SECTION, section);
    }

    @Override
    void initListeners() {
        // attachListeners installs whatever this field holds, so this must run first or the submit
        // button gets a null listener.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveToDB();
            }
        };

        // getSectionTitleResource switches on the section, so a null section makes this throw
        // NullPointerException.
        setActionBarTitle(getString(getSectionTitleResource(section)));
    }

    @Override
    void attachListeners() {
        if(fragmentJalVyavsthapanQuestionBinding != null) {
            fragmentJalVyavsthapanQuestionBinding.btnSubmit.setOnClickListener(onClickListener);
        }
    }

    @Override
    void detachListeners() {
        if(fragmentJalVyavsthapanQuestionBinding != null) {

            fragmentJalVyavsthapanQuestionBinding.btnSubmit.setOnClickListener(null);
        }
    }

    private void saveToDB() {
        try {
            if(fragmentJalVyavsthapanQuestionBinding != null ) {
                // Saving and going back happen only after the presenter accepts the answers found
                // under the root view.
                if(isValidAnswers()) {
                    save();
                    getActivity().onBackPressed();
                } else {
                    Log.e(TAG, "answer not selected.");
                    if(formCommonActivityListener != null) {
                        formCommonActivityListener.showAlert(getString(R.string.check_fields));
                    }
                }
            } else {
                Log.e(TAG, "fragmentJalVyavsthapanQuestionBinding null");
            }
        } catch (Exception ex) {
            Log.e(TAG, "error : " + ex.getMessage(), ex);
        }
    }

    private boolean isValidAnswers() {
        if (fragmentJalVyavsthapanQuestionBinding != null) {
            return jalVyavsthapanQuestionPresenter.isValidAnswers((ViewGroup) fragmentJalVyavsthapanQuestionBinding.getRoot());
        }
        return false;
    }

    private void save() {
        if (fragmentJalVyavsthapanQuestionBinding != null) {
            jalVyavsthapanQuestionPresenter.save((ViewGroup) fragmentJalVyavsthapanQuestionBinding.getRoot());
        } else {
            Log.e(TAG, "fragmentJalVyavsthapanQuestionBinding null");
        }
        // Runs even when the binding is null, so the fragment is closed whether or not anything
        // was written.
        fragmentInteractionListener.closeFragment();
    }


    /**
     * Maps a JVSections key to its title string; for example, CROP_PLANNING_IMPLEMENTATION gives
     * R.string.jv_pik_niyojan_title. Any other key leaves the result at 0. A null key throws
     * NullPointerException from the string switch.
     */
    public static int getSectionTitleResource(String section) {
        int title = 0;
        switch (section) {
            case JalVyavsthapanFragment.JVSections.SECTION1:
                title = R.string.jv_jalbachat_title;
                break;
            case JalVyavsthapanFragment.JVSections.SECTION2:
                title = R.string.jv_mahiti_title;
                break;
            case JalVyavsthapanFragment.JVSections.SECTION3:
                title =R.string.jv_pik_niyojan_title;
                break;
            case JalVyavsthapanFragment.JVSections.SECTION4:
                title = R.string.jv_tanker_free_title;
                break;
            case JalVyavsthapanFragment.JVSections.SECTION5:
                title = R.string.jv_swachh_peyjal_title;
                break;
        }
        return title;
    }

    private void initTable(LayoutInflater inflater) {
        if(this.fragmentJalVyavsthapanQuestionBinding == null) {
            return;
        }
        // The first row holds the three column headings and the second holds a row of zero values.
        List<List<String>> listsOfRows = new ArrayList<>();
        listsOfRows.add(Arrays.asList(getString(R.string.jv_capacity_for_full_marks), getString(R.string.capacity_achieved_by_village), getString(R.string.marks_obtained_by_village)));
        listsOfRows.add(Arrays.asList("0","0","0"));

        TableGenerator.populateTable(inflater, listsOfRows, fragmentJalVyavsthapanQuestionBinding.jvResultTableLayout, false);
    }
}
