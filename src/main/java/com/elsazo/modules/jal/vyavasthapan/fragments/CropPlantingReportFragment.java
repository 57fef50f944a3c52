/*
 * Shows the crop planting report: a table of the total required water for four seasons, plus one
 * tile per season that opens the season crops screen for that season. The water totals are read
 * from the local database for the first stored village form. initListeners builds the shared click
 * listener, sets the title and fills the table. The binding from onCreateView must therefore exist
 * by then, or the table update is skipped. attachListeners and detachListeners set and clear the
 * listener on the four tiles.
 */
package com.elsazo.modules.jal.vyavasthapan.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentCropPlantingReportBinding;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.jal.vyavasthapan.models.CropPlanningBean;

import java.util.ArrayList;

public class CropPlantingReportFragment extends BaseFragment {
    private FragmentCropPlantingReportBinding reportBinding;
    private View.OnClickListener onClickListener = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        reportBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_crop_planting_report, container, false);
        return reportBinding.getRoot();
    }

    @Override
    void initListeners() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tile id maps to its season label, which is passed to
                // SeasonCropsInfoFragment under the "season" key; the same target screen opens
                // whichever tile was tapped.
                String season = "";
                switch (view.getId()) {
                    case R.id.ll_kharip_crops_info:
                        season = "खरीप";
                        break;
                    case R.id.ll_rabbi_crops_info:
                        season = "रब्बी";
                        break;
                    case R.id.ll_barmahi_crops_info:
                        season = "बारमाही";
                        break;
                    case R.id.ll_unhali_crops_info:
                        season = "उन्हाळी";
                        break;
                }
                Bundle args = new Bundle();
                args.putString("season", season);
                SeasonCropsInfoFragment seasonCropsInfoFragment = new SeasonCropsInfoFragment();
                seasonCropsInfoFragment.setArguments(args);
                fragmentInteractionListener.openFragment(seasonCropsInfoFragment);
            }
        };

        // Only the text before the first '(' becomes the title, so the string resource must
        // contain '(', otherwise indexOf gives -1 and substring throws.
        setActionBarTitle(getString(R.string.jv_crop_planting_report).substring(0, getString(R.string.jv_crop_planting_report).indexOf("(")));

        updateProgressTable();
    }

    @Override
    void attachListeners() {
        // Attach Listeners with ActivityForm Controls
        if (reportBinding != null) {
            reportBinding.llBarmahiCropsInfo.setOnClickListener(onClickListener);
            reportBinding.llKharipCropsInfo.setOnClickListener(onClickListener);
            reportBinding.llRabbiCropsInfo.setOnClickListener(onClickListener);
            reportBinding.llUnhaliCropsInfo.setOnClickListener(onClickListener);
        }
    }

    @Override
    void detachListeners() {
        // Detach Listeners with ActivityForm Controls
        if (reportBinding != null) {
            reportBinding.llBarmahiCropsInfo.setOnClickListener(null);
            reportBinding.llKharipCropsInfo.setOnClickListener(null);
            reportBinding.llRabbiCropsInfo.setOnClickListener(null);
            reportBinding.llUnhaliCropsInfo.setOnClickListener(null);
        }
    }

    /**
     * Fills the water and marks cells for all four seasons; every total starts at 0 so the table
     * still renders when there is no village form or no crop planning record.
     */
    private void updateProgressTable() {

        // first trying to get village form id
        ArrayList<VillageBean> villageBeanArrayList = App.getDBInstance().getAllVillageForm();
        VillageBean villageBean = null;

        float barmahiTotalWater = 0, kharipTotalWater = 0, rabbiTotalWater = 0, unhaliTotalWater = 0;

        // Only the first village form in the list is used; any later entries are ignored.
        if (villageBeanArrayList.size() > 0) {
            villageBean = villageBeanArrayList.get(0);
            CropPlanningBean cropPlanningBean = App.getDBInstance().getCropPlanningDetails(villageBean.getVillage_ID());
            if (cropPlanningBean != null) {
                barmahiTotalWater = cropPlanningBean.getBarmahiTotalRequiredWater();
                kharipTotalWater = cropPlanningBean.getKharipTotalRequiredWater();
                rabbiTotalWater = cropPlanningBean.getRabbiTotalRequiredWater();
                unhaliTotalWater = cropPlanningBean.getUnhaliTotalRequiredWater();
            }
        }

        // If table binding is not null then update UI fields with values
        if (reportBinding != null) {
            reportBinding.progressTable.barmahiReqWater.setText(String.valueOf(barmahiTotalWater));
            // Marks are 10 for a season with a positive water total and 0 otherwise, e.g. a total
            // of 125.5 shows "125.5" and "10", while a missing record shows "0.0" and "0" because
            // String.valueOf prints a float with a decimal part.
            reportBinding.progressTable.barmahiMarks.setText(String.valueOf(barmahiTotalWater > 0 ? 10 : 0));

            reportBinding.progressTable.kharipReqWater.setText(String.valueOf(kharipTotalWater));
            reportBinding.progressTable.kharipMarks.setText(String.valueOf(kharipTotalWater > 0 ? 10 : 0));

            reportBinding.progressTable.rabbiReqWater.setText(String.valueOf(rabbiTotalWater));
            reportBinding.progressTable.rabbiMarks.setText(String.valueOf(rabbiTotalWater > 0 ? 10 : 0));

            reportBinding.progressTable.unhaliReqWater.setText(String.valueOf(unhaliTotalWater));
            reportBinding.progressTable.unhaliMarks.setText(String.valueOf(unhaliTotalWater > 0 ? 10 : 0));
        }
    }

}
