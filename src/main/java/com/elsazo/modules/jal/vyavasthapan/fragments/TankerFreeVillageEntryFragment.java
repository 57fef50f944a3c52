/*
 * An entry form for one record holding two parallel sets of answers: whether tankers come (with a
 * month) and whether borewell acquisition is done (with a count), the second set having 2022 in
 * its names. onCreate loads the single stored bean or creates a blank one, and onCreateView binds
 * that bean to the layout. initialize builds the listeners and restores saved answers, and
 * attachListeners then installs those listeners on the views. Each submit button has the presenter
 * validate its set, marks the bean unsynced and submitted, saves it through the presenter and
 * refreshes the displayed marks, while getPendingRecordsCount reports 0 or 1 from the bean's
 * synced flag.
 */
package com.elsazo.modules.jal.vyavasthapan.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentTankerFreeVillageBinding;
import com.elsazo.fragment.EntryBaseFragment;
import com.elsazo.listeners.IFragmentUXHandler;
import com.elsazo.modules.jal.vyavasthapan.models.TankerFreeVillageBean;
import com.elsazo.modules.jal.vyavasthapan.presenters.TankerFreeVillageEntryPresenter;
import com.elsazo.utils.Utils;

import java.util.Locale;

public class TankerFreeVillageEntryFragment extends EntryBaseFragment implements IFragmentUXHandler {

    public static final String TAG = "TankerFreeVillageEnFrag";
    private boolean isEditMode = false;
    private TankerFreeVillageBean tankerFreeVillageBean = null;
    private TankerFreeVillageEntryPresenter tankerFreeVillageEntryPresenter = null;
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = null;
    private View.OnClickListener onSubmitClickListener = null, onSubmit2022ClickListener = null;

    /**
     * The arguments bundle is empty, so the fragment takes its data from the app database in
     * onCreate rather than from arguments.
     */
    public static TankerFreeVillageEntryFragment newInstance() {
        Bundle args = new Bundle();
        TankerFreeVillageEntryFragment fragment = new TankerFreeVillageEntryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the title text before the first "(", so "Title (x)" becomes "Title ". The string
        // must contain "(", because indexOf otherwise returns -1 and substring throws.
        actionBarTitle = getString(R.string.jv_tanker_free_title).substring(0, getString(R.string.jv_tanker_free_title).indexOf("("));

        // Only one bean is ever loaded. Finding a stored one switches the form into edit mode,
        // which later controls restoring answers and showing the unsynced count.
        tankerFreeVillageBean = App.getDBInstance().getTankerFreeVillageBean();
        if (tankerFreeVillageBean == null) {
            tankerFreeVillageBean = new TankerFreeVillageBean();
        } else {
            isEditMode = true;
        }

        // The presenter keeps the activity listener from the base class and does all validation,
        // marks calculation and saving for this form.
        tankerFreeVillageEntryPresenter = new TankerFreeVillageEntryPresenter(this.getFormCommonActivityListener());

    }


    @Override
    protected void attachListeners() {
        super.attachListeners();

        FragmentTankerFreeVillageBinding binding = (FragmentTankerFreeVillageBinding) getViewDataBinding();

        // The binding is null until onCreateView has stored it, so nothing is wired before the
        // view exists.
        if (binding == null) {
            return;
        }

        binding.isTankerComingRadioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.isBorewellAcquisitionDoneRadioGroup.setOnCheckedChangeListener(onCheckedChangeListener);

        binding.btnSubmit.setEnabled(true);
        binding.btnSubmit.setOnClickListener(onSubmitClickListener);

        // The second answer set is editable only when Utils.isNewEntryAllowed returns false for
        // this argument. Otherwise that set is cleared, its radio buttons are disabled and its
        // submit button cannot be pressed.
        if (!Utils.isNewEntryAllowed("28/02/2022")) {
            binding.btnSubmit2022.setEnabled(true);
            binding.btnSubmit2022.setOnClickListener(onSubmit2022ClickListener);

            binding.isTankerComingRadioGroup2022.setEnabled(true);
            binding.yesTankerComing2022.setEnabled(true);
            binding.noTankerComing2022.setEnabled(true);
            binding.isTankerComingRadioGroup2022.setOnCheckedChangeListener(onCheckedChangeListener);

            binding.isBorewellAcquisitionDoneRadioGroup2022.setEnabled(true);
            binding.yesBorewellAcquisitionDone2022.setEnabled(true);
            binding.noBorewellAcquisitionDone2022.setEnabled(true);
            binding.isBorewellAcquisitionDoneRadioGroup2022.setOnCheckedChangeListener(onCheckedChangeListener);
        } else {

            // clearCheck drops any answer restored in initialize, so a locked second set shows
            // nothing selected.
            binding.isTankerComingRadioGroup2022.clearCheck();
            binding.isTankerComingRadioGroup2022.setEnabled(false);
            binding.yesTankerComing2022.setEnabled(false);
            binding.noTankerComing2022.setEnabled(false);

            binding.isBorewellAcquisitionDoneRadioGroup2022.clearCheck();
            binding.isBorewellAcquisitionDoneRadioGroup2022.setEnabled(false);
            binding.yesBorewellAcquisitionDone2022.setEnabled(false);
            binding.noBorewellAcquisitionDone2022.setEnabled(false);

            binding.btnSubmit2022.setEnabled(false);
        }
    }

    @Override
    protected void detachListeners() {
        super.detachListeners();

        FragmentTankerFreeVillageBinding binding = (FragmentTankerFreeVillageBinding) getViewDataBinding();

        if (binding == null) {
            return;
        }

        binding.isTankerComingRadioGroup.setOnCheckedChangeListener(null);
        binding.isBorewellAcquisitionDoneRadioGroup.setOnCheckedChangeListener(null);
        binding.btnSubmit.setOnClickListener(null);

        binding.isTankerComingRadioGroup2022.setOnCheckedChangeListener(null);
        binding.isBorewellAcquisitionDoneRadioGroup2022.setOnCheckedChangeListener(null);
        binding.btnSubmit2022.setOnClickListener(null);
    }

    @Override
    public void initialize() {
        super.initialize();

        // One listener serves all four radio groups and is told apart by group id. It shows or
        // hides the matching detail field and copies the Yes/No choice straight into the bean.
        onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                FragmentTankerFreeVillageBinding binding = (FragmentTankerFreeVillageBinding) getViewDataBinding();
                if (binding == null) {
                    return;
                }

                int radioGroupId = radioGroup.getId();
                switch (radioGroupId) {
                    case R.id.isTankerComingRadioGroup: {
                        // The month row is shown only for Yes. Any other id, including -1 when the
                        // group is cleared, hides it and stores false.
                        binding.tankerMonthLinearLayout.setVisibility(checkedId == R.id.yesTankerComing ?
                                View.VISIBLE : View.GONE);

                        tankerFreeVillageBean.setTankerComing(checkedId == R.id.yesTankerComing);
                    }
                    break;
                    case R.id.isBorewellAcquisitionDoneRadioGroup: {
                        binding.noOfBorewellTextInputLayout.setVisibility(checkedId == R.id.yesBorewellAcquisitionDone ?
                                View.VISIBLE : View.GONE);

                        boolean isYesSelected = (checkedId == R.id.yesBorewellAcquisitionDone);
                        tankerFreeVillageBean.setBorewellAcquisitionDone(isYesSelected);

                        // Choosing No empties the borewell count text, so an earlier number is not
                        // left behind a hidden field.
                        if (!isYesSelected) {
                            binding.noOfBorewellTextEditTextView.setText("");
                        }
                    }
                    break;
                    case R.id.isTankerComingRadioGroup2022: {
                        binding.tankerMonthLinearLayout2022.setVisibility(checkedId == R.id.yesTankerComing2022 ?
                                View.VISIBLE : View.GONE);

                        tankerFreeVillageBean.setTankerComing2022(checkedId == R.id.yesTankerComing2022);
                    }
                    break;
                    case R.id.isBorewellAcquisitionDoneRadioGroup2022: {
                        binding.noOfBorewellTextInputLayout2022.setVisibility(checkedId == R.id.yesBorewellAcquisitionDone2022 ?
                                View.VISIBLE : View.GONE);

                        boolean isYesSelected = (checkedId == R.id.yesBorewellAcquisitionDone2022);
                        tankerFreeVillageBean.setBorewellAcquisitionDone2022(isYesSelected);

                        if (!isYesSelected) {
                            binding.noOfBorewellTextEditTextView2022.setText("");
                        }
                    }
                    break;
                }
            }
        };

        // The bean is non-null after onCreate and becomes null only in releaseMemory.
        if (tankerFreeVillageBean != null) {
            FragmentTankerFreeVillageBinding binding = (FragmentTankerFreeVillageBinding) getViewDataBinding();
            if (binding != null) {
                // Visibility is set here directly rather than through the listener, and only in
                // edit mode, so a new form opens with all detail fields hidden.
                binding.tankerMonthLinearLayout.setVisibility(tankerFreeVillageBean.isTankerComing() && isEditMode ? View.VISIBLE : View.GONE);
                binding.noOfBorewellTextInputLayout.setVisibility(tankerFreeVillageBean.isBorewellAcquisitionDone() && isEditMode ? View.VISIBLE : View.GONE);

                binding.tankerMonthLinearLayout2022.setVisibility(tankerFreeVillageBean.isTankerComing2022() && isEditMode ? View.VISIBLE : View.GONE);
                binding.noOfBorewellTextInputLayout2022.setVisibility(tankerFreeVillageBean.isBorewellAcquisitionDone2022() && isEditMode ? View.VISIBLE : View.GONE);


                if (isEditMode) {
                    // In edit mode the unsynced count view is animated. For a new form it is
                    // hidden instead.
                    setAnimation(binding.unSyncCountTextView);

                    // Each set is restored only when its submitted flag is set, so a set that was
                    // never submitted stays unanswered.
                    if (tankerFreeVillageBean.is2021DataSubmitted()) {
                        if (tankerFreeVillageBean.isBorewellAcquisitionDone()) {
                            binding.yesBorewellAcquisitionDone.setChecked(true);
                        } else {
                            binding.noBorewellAcquisitionDone.setChecked(true);
                        }

                        if (tankerFreeVillageBean.isTankerComing()) {
                            binding.yesTankerComing.setChecked(true);
                        } else {
                            binding.noTankerComing.setChecked(true);
                        }

                        final String[] arrayTankerMonth = getResources().getStringArray(R.array.items_array_tanker_month);
                        int index = Utils.getStringIndex(arrayTankerMonth, tankerFreeVillageBean.getMonthOfTankerComing());
                        // getStringIndex returns -1 when the stored month is not in the array, and
                        // the spinner then falls back to position 0, the same position that submit
                        // treats as no month chosen.
                        binding.tankerComingMonthSpinner.setSelection(index == -1 ? 0 : index);

                        // Marks are recomputed from the bean after restoring, so the score matches
                        // the saved answers.
                        updateMarks(binding);
                    }


                    if (tankerFreeVillageBean.is2022DataSubmitted()) {
                        if (tankerFreeVillageBean.isBorewellAcquisitionDone2022()) {
                            binding.yesBorewellAcquisitionDone2022.setChecked(true);
                        } else {
                            binding.noBorewellAcquisitionDone2022.setChecked(true);
                        }

                        if (tankerFreeVillageBean.isTankerComing2022()) {
                            binding.yesTankerComing2022.setChecked(true);
                        } else {
                            binding.noTankerComing2022.setChecked(true);
                        }

                        final String[] arrayTankerMonth = getResources().getStringArray(R.array.items_array_tanker_month);
                        int index = Utils.getStringIndex(arrayTankerMonth, tankerFreeVillageBean.getMonthOfTankerComing2022());
                        binding.tankerComingMonthSpinner2022.setSelection(index == -1 ? 0 : index);

                        updateMarks(binding);
                    }


                } else {
                    binding.unSyncCountTextView.setVisibility(View.GONE);
                }

                Utils.setupUI(binding.getRoot(), getActivity());
            }
        }

        if (getActivity() != null) {
            // The window resizes for the keyboard, and the keyboard starts hidden when the form opens.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        onSubmitClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first set is refused with an alert whenever Utils.isNewEntryAllowed returns
                // true for its argument. The second set's submit has no such check.
                if (Utils.isNewEntryAllowed("31/05/2021")) {
                    showAlert(getString(R.string.entries_closed_till_31_May_2021));
                    return;
                }

                FragmentTankerFreeVillageBinding binding = (FragmentTankerFreeVillageBinding) getViewDataBinding();

                if (binding == null) {
                    return;
                }

                // getCheckedRadioButtonId gives -1 when nothing is chosen. The presenter receives
                // these raw ids and the spinner position and decides validity together with the
                // bean.
                final int tankerComingRadioGroupCheckId = binding.isTankerComingRadioGroup.getCheckedRadioButtonId();
                final int borewellAcquisitionRadioGroupCheckId = binding.isBorewellAcquisitionDoneRadioGroup.getCheckedRadioButtonId();
                final int selectedMonthPos = binding.tankerComingMonthSpinner.getSelectedItemPosition();
                if (!tankerFreeVillageEntryPresenter.areAllFieldsValid(tankerComingRadioGroupCheckId,
                        borewellAcquisitionRadioGroupCheckId, selectedMonthPos, tankerFreeVillageBean)) {
                    showAlert(getString(R.string.check_fields));

                    return;
                }

                // Position 0 is not stored as a month, so the bean keeps its previous month. For
                // example, position 3 stores the item text at index 3, while position 0 leaves the
                // month unchanged.
                if (selectedMonthPos > 0) {
                    tankerFreeVillageBean.setMonthOfTankerComing((String) binding.tankerComingMonthSpinner.getSelectedItem());
                }

                // Clearing the synced flag makes getPendingRecordsCount return 1 until a sync sets
                // it again. The submitted flag lets initialize restore this set the next time the
                // form opens.
                tankerFreeVillageBean.setSynced(false);
                tankerFreeVillageBean.setIs2021DataSubmitted(true);

                // When offline, the pending count is shown before the save so the user sees the
                // record is waiting.
                if (!Utils.isNetworkAvailable(App.getInstance().getApplicationContext())) {
                    setUnSyncRecordsCount();
                }
                // The fragment is passed to the presenter as the IFragmentUXHandler for the save.
                tankerFreeVillageEntryPresenter.save(tankerFreeVillageBean, TankerFreeVillageEntryFragment.this);

                updateMarks(binding);
            }
        };

        // Mirrors the first submit handler on the 2022-named controls and bean fields, using the
        // presenter's second validation method and the 2022 submitted flag.
        onSubmit2022ClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTankerFreeVillageBinding binding = (FragmentTankerFreeVillageBinding) getViewDataBinding();

                if (binding == null) {
                    return;
                }

                final int tankerComingRadioGroupCheckId = binding.isTankerComingRadioGroup2022.getCheckedRadioButtonId();
                final int borewellAcquisitionRadioGroupCheckId = binding.isBorewellAcquisitionDoneRadioGroup2022.getCheckedRadioButtonId();
                final int selectedMonthPos = binding.tankerComingMonthSpinner2022.getSelectedItemPosition();
                if (!tankerFreeVillageEntryPresenter.areAllFieldsValid2(tankerComingRadioGroupCheckId,
                        borewellAcquisitionRadioGroupCheckId, selectedMonthPos, tankerFreeVillageBean)) {
                    showAlert(getString(R.string.check_fields));

                    return;
                }

                if (selectedMonthPos > 0) {
                    tankerFreeVillageBean.setMonthOfTankerComing2022((String) binding.tankerComingMonthSpinner2022.getSelectedItem());
                }

                tankerFreeVillageBean.setSynced(false);
                tankerFreeVillageBean.setIs2022DataSubmitted(true);

                if (!Utils.isNetworkAvailable(App.getInstance().getApplicationContext())) {
                    setUnSyncRecordsCount();
                }
                tankerFreeVillageEntryPresenter.save(tankerFreeVillageBean, TankerFreeVillageEntryFragment.this);

                updateMarks(binding);
            }
        };
    }

    // This event is triggered instantly after onCreate().
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTankerFreeVillageBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tanker_free_village, container, false);

        binding.setTankerFreeVillageBean(tankerFreeVillageBean);

        setViewDataBinding(binding);

        return binding.getRoot();
    }

    /**
     * Shows the presenter's integer score for the current bean, formatted with the default locale.
     */
    private void updateMarks(FragmentTankerFreeVillageBinding binding) {
        binding.tvGavanePraptKeleleGun.setText(String.format(Locale.getDefault(), "%d", tankerFreeVillageEntryPresenter.getCalculatedMarks(tankerFreeVillageBean)));
    }

    @Override
    public void updateUI() {
        // Re-reads the bean from the database, so the unsynced view is shown whenever any record
        // is stored. setUnSyncRecordsCount runs even when the binding is absent.
        FragmentTankerFreeVillageBinding binding = (FragmentTankerFreeVillageBinding) getViewDataBinding();
        if (binding != null) {
            TankerFreeVillageBean tankerFreeVillageBeanTemp = App.getDBInstance().getTankerFreeVillageBean();
            if (tankerFreeVillageBeanTemp != null) {
                // The animation is created only when none exists, so repeated updates do not
                // restart it.
                if (translateAnimation == null) {
                    setAnimation(binding.unSyncCountTextView);
                }

                binding.unSyncCountTextView.setVisibility(View.VISIBLE);
            }
        }
        setUnSyncRecordsCount();
    }

    @Override
    protected String getUnSyncRecordsCountMessage(int unSyncRecordsCount) {
        // A count of 0 picks the submitted message and any other count picks the saved message,
        // both filled with the record label.
        return App.getInstance().getString(unSyncRecordsCount == 0 ? R.string.d2_data_submitted : R.string.d2_data_saved, getRecordLabel());
    }

    @Override
    protected String getRecordLabel() {
        return App.getInstance().getString(R.string.tanker_free_village_record_label);
    }

    @Override
    protected void handleOnResume() {
        // Calling updateUI on every resume refreshes the unsynced message after returning to the
        // form.
        super.handleOnResume();

        updateUI();
    }

    @Override
    protected int getPendingRecordsCount() {
        // The form holds a single record, so the count is only ever 0 or 1. It reads the bean and
        // therefore must not run after releaseMemory has cleared it.
        return tankerFreeVillageBean.isSynced() ? 0 : 1;
    }

    @Override
    protected void releaseMemory() {
        // The binding's click listener is cleared before the base class releases its own state.
        FragmentTankerFreeVillageBinding binding = (FragmentTankerFreeVillageBinding) getViewDataBinding();
        if (binding != null) {
            binding.setOnClickListener(null);
        }

        super.releaseMemory();

        onCheckedChangeListener = null;
        // The presenter releases its own resources before the reference is dropped, and all
        // listeners and the bean are nulled so none of them outlives this fragment.
        if (tankerFreeVillageEntryPresenter != null) {
            tankerFreeVillageEntryPresenter.releaseMemory();
            tankerFreeVillageEntryPresenter = null;
        }
        tankerFreeVillageBean = null;
        onSubmitClickListener = null;
        onSubmit2022ClickListener = null;
    }
}
