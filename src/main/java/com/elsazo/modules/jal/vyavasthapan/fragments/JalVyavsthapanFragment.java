/*
 * Shows the water-management hub screen, whose tiles each open a sub-section fragment. initialize
 * builds one click listener that dispatches on the clicked view's id. attachListeners puts that
 * listener on the four tiles and detachListeners clears them, so initialize must run before
 * attachListeners. The JVSections keys name the question sections that
 * JalVyavasthapanQuestionFragment turns into titles. releaseMemory drops the binding, after which
 * attach and detach calls do nothing.
 */
package com.elsazo.modules.jal.vyavasthapan.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentJalvyavsthapanFormBinding;
import com.elsazo.listeners.FragmentInteractionListener;
import com.elsazo.modules.moj.fragments.MojMapDetailsListFragment;

public class JalVyavsthapanFragment extends com.elsazo.fragment.BaseFragment {

    public static final String TAG = "JalVyavsthapanFragment";
    private FragmentJalvyavsthapanFormBinding fragmentJalvyavsthapanFormBinding;
    private View.OnClickListener onClickListener = null;

    public JalVyavsthapanFragment() {
    }

    /**
     * The arguments bundle is empty; nothing the hub does reads passed values.
     */
    public static JalVyavsthapanFragment newInstance() {
        Bundle args = new Bundle();
        JalVyavsthapanFragment fragment = new JalVyavsthapanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // actionBarTitle is a base-class field and is set here, before any view exists, from the
        // application instance's resources.
        actionBarTitle = App.getInstance().getString(R.string.jal_vyavsthapan);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentJalvyavsthapanFormBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_jalvyavsthapan_form, container, false);
        setViewDataBinding(fragmentJalvyavsthapanFormBinding);
        return fragmentJalvyavsthapanFormBinding.getRoot();
    }

    @Override
    public void initialize() {
        super.initialize();
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each case matches one tile id wired in attachListeners. A click from any other
                // view id is ignored.
                switch (view.getId()) {
                    case R.id.ll_water_saving:
                        openJalBachatSection();
                        break;
                    case R.id.ll_jv_mahiti:
                        openJalVyavsthapanInfoSection();
                        break;
                    case R.id.ll_pik_niyojan:
                        openCropPlanningFragment();
                        break;
                    case R.id.ll_swachh_peyjal:
                        Log.d(TAG, "swachh peyjal");
                        openCleanDrinkingWaterFragment();
                        break;
                }
            }
        };
    }

    @Override
    public void attachListeners() {
        // The binding is null before onCreateView and after releaseMemory; in either case no
        // listeners are set.
        if(fragmentJalvyavsthapanFormBinding != null) {
            fragmentJalvyavsthapanFormBinding.llWaterSaving.setOnClickListener(onClickListener);
            fragmentJalvyavsthapanFormBinding.llJvMahiti.setOnClickListener(onClickListener);
            fragmentJalvyavsthapanFormBinding.llPikNiyojan.setOnClickListener(onClickListener);
            fragmentJalvyavsthapanFormBinding.llSwachhPeyjal.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void detachListeners() {
        if(fragmentJalvyavsthapanFormBinding != null) {
            fragmentJalvyavsthapanFormBinding.llWaterSaving.setOnClickListener(null);
            fragmentJalvyavsthapanFormBinding.llJvMahiti.setOnClickListener(null);
            fragmentJalvyavsthapanFormBinding.llPikNiyojan.setOnClickListener(null);
            fragmentJalvyavsthapanFormBinding.llSwachhPeyjal.setOnClickListener(null);
        }
    }

    @Override
    protected void releaseMemory() {
        // Dropping the reference makes later attachListeners and detachListeners calls skip their
        // work.
        fragmentJalvyavsthapanFormBinding = null;
        super.releaseMemory();
    }

    private void openJalBachatSection() {
        JalBachatFragment jalBachatFragment = new JalBachatFragment();
        openFragment(jalBachatFragment);
    }

    private void openJalVyavsthapanInfoSection() {
        JalVyavsthapanInfoFragment jVSectionFragment = new JalVyavsthapanInfoFragment();
        openFragment(jVSectionFragment);
    }

    private void openCropPlanningFragment() {
        CropPlanningFragment cropPlanningFragment = new CropPlanningFragment();
        openFragment(cropPlanningFragment);
    }

    private void openCleanDrinkingWaterFragment() {
        CleanDrinkingWaterFragment cleanDrinkingWaterFragment = new CleanDrinkingWaterFragment();
        openFragment(cleanDrinkingWaterFragment);
    }

    /**
     * Packs two string extras, switch_fragments and from, as the arguments of
     * MojMapDetailsListFragment and opens it through the activity. The activity must implement
     * FragmentInteractionListener or the cast throws. When the fragment is detached, the activity
     * is null and nothing opens.
     */
    private void sendToMojMapWaterSaveList() {
        Bundle extras = new Bundle();
        extras.putString("switch_fragments", "MojMapDetailsListFragment");
        extras.putString("from", "mojmap");

        Fragment fragment = new MojMapDetailsListFragment();
        fragment.setArguments(extras);

        FragmentInteractionListener listener = (FragmentInteractionListener) getActivity();
        if(listener != null) {
            listener.openFragment(fragment);
        }
    }

    /**
     * Opens the question screen for one JVSections key. The key goes through init rather than the
     * arguments, which carry only action set to add.
     */
    private void openQuestion(String section) {
        JalVyavasthapanQuestionFragment jalVyavasthapanQuestionFragment = new JalVyavasthapanQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("action", "add");
        jalVyavasthapanQuestionFragment.setArguments(bundle);

        jalVyavasthapanQuestionFragment.init(section);
        openFragment(jalVyavasthapanQuestionFragment);
    }

    /**
     * Section keys. They are compile-time constant strings, which lets getSectionTitleResource use
     * them as switch case labels. The same value is what the question presenter receives through
     * setSection.
     */
    public static final class JVSections {
        public static final String SECTION1 = "WATER_SAVING_TOOLS_USAGE";
        public static final String SECTION2 = "WATER_MANAGEMENT_INFO";
        public static final String SECTION3 = "CROP_PLANNING_IMPLEMENTATION";
        public static final String SECTION4 = "TANKER_FREE_VILLAGE";
        public static final String SECTION5 = "CLEAN_DRINKING_WATER";
    }

}
