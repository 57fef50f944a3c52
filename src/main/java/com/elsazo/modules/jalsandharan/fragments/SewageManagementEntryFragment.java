/*
 * An entry form where four count fields are limited to digit keys and each has an SMWCTextWatcher;
 * every edit recomputes the sum of the four counts into the total field. The counts are read from
 * the SewageManagementBean bound to the layout, not from the fields. On submit,
 * SewageManagementEntryPresenter validates using the total field and then saves that same bean.
 * Setup has a fixed order: onCreate creates the bean, presenter and key listener; onCreateView
 * binds the bean; onActivityCreated attaches key listeners and watchers to the binding's fields.
 * releaseMemory detaches them, unbinds, and sets every field to null.
 */
package com.elsazo.modules.jalsandharan.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentSewageManagementEntryBinding;
import com.elsazo.fragment.EntryBaseFragment;
import com.elsazo.listeners.OnClickListener;
import com.elsazo.listeners.WCTextWatcher;
import com.elsazo.modules.jalsandharan.models.SewageManagementBean;
import com.elsazo.modules.jalsandharan.presenters.SewageManagementEntryPresenter;
import com.elsazo.utils.Utils;

import java.util.Locale;

public class SewageManagementEntryFragment extends EntryBaseFragment
        implements OnClickListener {
    /**
     * Created with DigitsKeyListener.getInstance(false, false), so it accepts digits only, with no
     * sign and no decimal point. One instance is shared by all four count fields.
     */
    private DigitsKeyListener digitsKeyListener;
    /**
     * The same bean object is bound to the layout, summed by calculateTotalValue and passed to the
     * presenter on save.
     */
    private SewageManagementBean sewageManagementBean = null;
    private SewageManagementEntryPresenter sewageManagementEntryPresenter = null;
    /**
     * Kept as fields so releaseMemory can remove exactly these instances from their fields and
     * then release them.
     */
    private WCTextWatcher soakPitWCTextWatcher, collectiveSoakPitWCTextWatcher,
            kitchenGardenWCTextWatcher,
            publicKitchenGardenWCTextWatcher;

    public static SewageManagementEntryFragment newInstance() {
        SewageManagementEntryFragment fragment = new SewageManagementEntryFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.trackAppEvent(App.getInstance().getString(R.string
                .sandpanyache_vyavsthapan_new_form_page_load));

        // The bean must exist before onCreateView binds it to the layout.
        sewageManagementBean = new SewageManagementBean();
        sewageManagementEntryPresenter = new SewageManagementEntryPresenter(
                getFormCommonActivityListener());

        digitsKeyListener = DigitsKeyListener.getInstance(false, false);
        actionBarTitle = getString(R.string.new_entry);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        final FragmentSewageManagementEntryBinding fragmentSewageManagementEntryBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_sewage_management_entry,
                                        container, false);
        fragmentSewageManagementEntryBinding.setSewageManagementBean(sewageManagementBean);
        fragmentSewageManagementEntryBinding.setOnClickListener(this);

        setViewDataBinding(fragmentSewageManagementEntryBinding);
        return fragmentSewageManagementEntryBinding.getRoot();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final ViewDataBinding viewDataBinding = getViewDataBinding();

        if (viewDataBinding != null) {
            // The cast holds because onCreateView stores a FragmentSewageManagementEntryBinding.
            final FragmentSewageManagementEntryBinding fragmentSewageManagementEntryBinding =
                    (FragmentSewageManagementEntryBinding) viewDataBinding;
            fragmentSewageManagementEntryBinding.shoshkhaddaEdtUnit
                    .setKeyListener(digitsKeyListener);
            fragmentSewageManagementEntryBinding.publicShoshkhaddaEdtUnit
                    .setKeyListener(digitsKeyListener);
            fragmentSewageManagementEntryBinding.parasEdtUnit.setKeyListener(digitsKeyListener);
            fragmentSewageManagementEntryBinding.publicParasEdtUnit.setKeyListener
                    (digitsKeyListener);

            // Each watcher is given its own field with 4 digits before the decimal and 2 after,
            // passed on to WCTextWatcher. shoshkhaddaEdtUnit, publicShoshkhaddaEdtUnit,
            // parasEdtUnit and publicParasEdtUnit go to the soak-pit, collective soak-pit,
            // kitchen-garden and public kitchen-garden watchers in that order.
            soakPitWCTextWatcher = new SMWCTextWatcher(
                    fragmentSewageManagementEntryBinding.shoshkhaddaEdtUnit,
                    4,
                    2);
            collectiveSoakPitWCTextWatcher = new SMWCTextWatcher(
                    fragmentSewageManagementEntryBinding.publicShoshkhaddaEdtUnit,
                    4,
                    2);
            kitchenGardenWCTextWatcher = new SMWCTextWatcher(
                    fragmentSewageManagementEntryBinding.parasEdtUnit,
                    4,
                    2);
            publicKitchenGardenWCTextWatcher = new SMWCTextWatcher(
                    fragmentSewageManagementEntryBinding.publicParasEdtUnit,
                    4,
                    2);

            // The watchers are attached only after all four are built. From then on, typing in any
            // one of the four fields recomputes the total.
            fragmentSewageManagementEntryBinding.shoshkhaddaEdtUnit
                    .addTextChangedListener(soakPitWCTextWatcher);
            fragmentSewageManagementEntryBinding.publicShoshkhaddaEdtUnit
                    .addTextChangedListener(collectiveSoakPitWCTextWatcher);
            fragmentSewageManagementEntryBinding.parasEdtUnit
                    .addTextChangedListener(kitchenGardenWCTextWatcher);
            fragmentSewageManagementEntryBinding.publicParasEdtUnit
                    .addTextChangedListener(publicKitchenGardenWCTextWatcher);
            // Passes the root layout and activity to Utils.setupUI.
            Utils.setupUI(fragmentSewageManagementEntryBinding.layoutMain, getActivity());
        }
    }

    @Override
    public void onClick(final View v, final int id) {
        // Only the submit button id is handled. Other ids fall through without any action.
        switch (id) {
            case R.id.btn_submit:
                Utils.trackAppEvent(App.getInstance().getString(R.string
                        .sandpanyache_vyavsthapan_new_form_submit_btn_clicked));
                save();
                break;
        }
    }

    /**
     * Does nothing without a binding. Otherwise the presenter checks the fields using the total
     * field, and save runs only when that check passes.
     */
    private void save() {
        final FragmentSewageManagementEntryBinding fragmentSewageManagementEntryBinding =
                (FragmentSewageManagementEntryBinding) getViewDataBinding();
        if (fragmentSewageManagementEntryBinding != null) {
            if (sewageManagementEntryPresenter.areAllFieldsValid(
                    fragmentSewageManagementEntryBinding.edtTotal)) {
                sewageManagementEntryPresenter.save(sewageManagementBean);
            }
        }
    }

    /**
     * Sums the four unit getters of the bean. For example, 3 + 1 + 5 + 0 gives a total of 9,
     * written as "9".
     */
    private void calculateTotalValue() {
        final FragmentSewageManagementEntryBinding fragmentSewageManagementEntryBinding =
                (FragmentSewageManagementEntryBinding) getViewDataBinding();
        if (fragmentSewageManagementEntryBinding != null) {
            final int total = sewageManagementBean.getSoakPitUnit() +
                    sewageManagementBean.getCollectiveSoakPitUnit() +
                    sewageManagementBean.getKitchenGardenUnit() +
                    sewageManagementBean.getPublicKitchenGardenUnit();
            // Uses the default locale for formatting, so the digits follow the device's number
            // format.
            fragmentSewageManagementEntryBinding.edtTotal.setText(String.format(Locale.getDefault
                    (), "%d", total));
        }
    }

    @Override
    protected void releaseMemory() {
        // Key listeners and text watchers are taken off while the binding still exists, before
        // unbind. This way a late text change cannot reach calculateTotalValue after the bean is
        // set to null below.
        final FragmentSewageManagementEntryBinding fragmentSewageManagementEntryBinding =
                (FragmentSewageManagementEntryBinding) getViewDataBinding();
        if (fragmentSewageManagementEntryBinding != null) {
            fragmentSewageManagementEntryBinding.setOnClickListener(null);
            fragmentSewageManagementEntryBinding.shoshkhaddaEdtUnit
                    .setKeyListener(null);
            fragmentSewageManagementEntryBinding.publicShoshkhaddaEdtUnit
                    .setKeyListener(null);
            fragmentSewageManagementEntryBinding.parasEdtUnit.setKeyListener(null);
            fragmentSewageManagementEntryBinding.publicParasEdtUnit.setKeyListener
                    (null);

            fragmentSewageManagementEntryBinding.shoshkhaddaEdtUnit
                    .removeTextChangedListener(soakPitWCTextWatcher);
            fragmentSewageManagementEntryBinding.publicShoshkhaddaEdtUnit
                    .removeTextChangedListener(collectiveSoakPitWCTextWatcher);
            fragmentSewageManagementEntryBinding.parasEdtUnit
                    .removeTextChangedListener(kitchenGardenWCTextWatcher);
            fragmentSewageManagementEntryBinding.publicParasEdtUnit
                    .removeTextChangedListener(publicKitchenGardenWCTextWatcher);
            fragmentSewageManagementEntryBinding.unbind();
        }
        super.releaseMemory();
        // Each watcher's own release runs after it has been removed from its field. The references
        // are set to null after that.
        soakPitWCTextWatcher.releaseMemory();
        collectiveSoakPitWCTextWatcher.releaseMemory();
        kitchenGardenWCTextWatcher.releaseMemory();
        publicKitchenGardenWCTextWatcher.releaseMemory();

        digitsKeyListener = null;

        soakPitWCTextWatcher = null;
        collectiveSoakPitWCTextWatcher = null;
        kitchenGardenWCTextWatcher = null;
        publicKitchenGardenWCTextWatcher = null;


        // The presenter is released last, and the bean reference is dropped with it.
        sewageManagementEntryPresenter.releaseMemory();
        sewageManagementEntryPresenter = null;
        sewageManagementBean = null;
    }

    /**
     * A non-static inner class, so it can call calculateTotalValue and showAlert on the fragment
     * that owns it.
     */
    private class SMWCTextWatcher extends WCTextWatcher {

        public SMWCTextWatcher(final EditText editText,
                               final int digitsBeforeDecimal,
                               final int digitsAfterDecimal) {
            super(editText, digitsBeforeDecimal, digitsAfterDecimal);
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            // The base watcher handles the text first, and then the total is recomputed from the
            // bean.
            super.afterTextChanged(editable);
            calculateTotalValue();
        }

        @Override
        public void onError(final Exception e) {
            // Any error from the base watcher shows the check_fields alert. The exception itself
            // is not shown or logged.
            showAlert(getString(R.string.check_fields));
        }
    }
}
