/*
 * Soil and water conservation menu: it inflates a layout of tiles with this fragment bound as
 * their click handler, and onClick passes each tile id to the matching IFragmentHandler navigation
 * method.
 */
package com.elsazo.modules.jalsandharan.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentSoilWaterFormsBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.IFragmentHandler;
import com.elsazo.listeners.OnClickListener;

/**
 * Holds no data of its own. Every tile action is handed to the fragment handler.
 */
public class SoilWaterConservFragment extends BaseFragment implements OnClickListener {
    public static final String TAG = "SoilWaterConservFrag";

    public static SoilWaterConservFragment newInstance() {
        SoilWaterConservFragment fragment = new SoilWaterConservFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar title is taken from the mruda_jalsandharan string.
        actionBarTitle = App.getInstance().getString(R.string.mruda_jalsandharan);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {

        final FragmentSoilWaterFormsBinding fragmentSoilWaterFormsBinding = DataBindingUtil.inflate
                (inflater, R.layout.fragment_soil_water_forms, container, false);
        // The layout's click bindings reach onClick through this handler.
        fragmentSoilWaterFormsBinding.setSoilWaterFormsHandler(this);
        setViewDataBinding(fragmentSoilWaterFormsBinding);
        return fragmentSoilWaterFormsBinding.getRoot();
    }

    @Override
    public void onClick(final View v, final int id) {
        final IFragmentHandler fragmentHandler = getFragmentHandler();
        // With no fragment handler, clicks do nothing.
        if (fragmentHandler != null) {
            switch (id) {
                case R.id.watershed_survey_linear_layout:
                    fragmentHandler.gotoSurveyForm();
                    break;
                case R.id.volunteering_work_linear_layout:
                    fragmentHandler.gotoShramdanForm();
                    break;
                case R.id.watershed_treatment_linear_layout:
                    fragmentHandler.gotoWatershedForm();
                    break;
                case R.id.contour_farm_bunding_linear_layout:
                    // The contour farm bunding tile opens the farm banding form activity through
                    // the handler.
                    fragmentHandler.gotoFarmBandingFormActivity();
                    break;
                case R.id.waste_water_manage_linear_layout:
                    // The waste-water tile opens SewageManagementSectionFragment through the
                    // handler.
                    fragmentHandler.openSewageManagementSectionFragment();
                    break;
                default:
                    // Any id not listed above shows an alert whose text is the literal "default".
                    showAlert("default");
            }
        }
    }
}
