/*
 * Shows the crop planning menu screen and routes taps on four tiles to the report, new planning,
 * implementation and tanker-free entry screens through fragmentInteractionListener. On first
 * creation it also starts a presenter fetch of crop planning details. One click listener built in
 * initListeners serves every tile. attachListeners and detachListeners set and clear that listener
 * on the bound views, so initListeners has to run before attachListeners for taps to do anything.
 * The fragment also serves as the presenter's view, answering its alert, progress dialog and close
 * calls.
 */
package com.elsazo.modules.jal.vyavasthapan.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.R;
import com.elsazo.databinding.FragmentCropPlanningBinding;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.jal.vyavasthapan.presenters.CropPlanningPresenter;
import com.elsazo.utils.Utils;

public class CropPlanningFragment extends BaseFragment implements FormCommonActivityListener {
    private FragmentCropPlanningBinding formBinding;
    private View.OnClickListener onClickListener = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CropPlanningPresenter presenter;

        // A non-null binding means this instance already built its view, so the fetch runs only on
        // the first onCreateView; the presenter is held only in a local and gets this fragment as
        // its listener.
        if (formBinding == null) {
            presenter = new CropPlanningPresenter(this);
            presenter.getCropPlanningDetails();
        }

        // Inflate this layout using data binding
        formBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_crop_planning, container, false);
        return formBinding.getRoot();
    }

    @Override
    void initListeners() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ll_crop_planting_report:
                        fragmentInteractionListener.openFragment(new CropPlantingReportFragment());
                        break;
                    case R.id.ll_kharif_crop_planning:
                        CropPlanning2021_22Fragment planningNewFragment = new CropPlanning2021_22Fragment();
                        fragmentInteractionListener.openFragment(planningNewFragment);
                        break;
                    // The implementation tile reuses the season crops screen, passing an "other"
                    // argument instead of a "season" argument.
                    case R.id.ll_kharif_crop_planning_impl:
                        Bundle args = new Bundle();
                        args.putString("other", "crop_planning_impl");
                        SeasonCropsInfoFragment seasonCropsInfoFragment = new SeasonCropsInfoFragment();
                        seasonCropsInfoFragment.setArguments(args);
                        fragmentInteractionListener.openFragment(seasonCropsInfoFragment);
                        break;
                    case R.id.ll_tanker_free:
                        Log.d("TAG", "tanker free");
                        fragmentInteractionListener.openFragment(TankerFreeVillageEntryFragment.newInstance());
                        break;
                }
            }
        };

        // Keeps only the text before the first '(' of the title, e.g. "Title (note)" becomes
        // "Title "; the string must contain '(', since indexOf returns -1 otherwise and
        // substring(0, -1) throws StringIndexOutOfBoundsException.
        setActionBarTitle(getString(R.string.jv_pik_niyojan_title).substring(0, getString(R.string.jv_pik_niyojan_title).indexOf("(")));
    }

    @Override
    void attachListeners() {
        // Attach Listeners with ActivityForm Controls
        if (formBinding != null) {
            // All four tiles share one listener object; if onClickListener is still null, these
            // calls clear their listeners instead of setting them.
            formBinding.llCropPlantingReport.setOnClickListener(onClickListener);
            formBinding.llKharifCropPlanning.setOnClickListener(onClickListener);
            formBinding.llKharifCropPlanningImpl.setOnClickListener(onClickListener);
            formBinding.llTankerFree.setOnClickListener(onClickListener);
        }
    }

    @Override
    void detachListeners() {
        // Detach Listeners with ActivityForm Controls
        if (formBinding != null) {
            formBinding.llCropPlantingReport.setOnClickListener(null);
            formBinding.llKharifCropPlanning.setOnClickListener(null);
            formBinding.llKharifCropPlanningImpl.setOnClickListener(null);
            formBinding.llTankerFree.setOnClickListener(null);
        }
    }

    // Implementation of FormCommonActivityListener methods...
    @Override
    public void showAlert(String msg) {
        // The snackbar is anchored on the activity's content view; with no attached activity the
        // message is dropped.
        if (getActivity() != null) {
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), msg, 0);
        }
    }

    @Override
    public void displayProgressDialog() {
        if (getActivity() != null)
            Utils.showSimpleProgressDialog(getActivity(), null, getString(R.string.please_wait), false);
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        // Detaches the tile listeners first, then closes with a back press on the host activity,
        // which is skipped when the fragment is not attached.
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null)
            getActivity().onBackPressed();
    }

    @Override
    public void clearData() {
        detachListeners();
    }

    @Override
    public void updateUI() {
        updateProgressTable();
    }

    private void updateProgressTable() {
    }
}
