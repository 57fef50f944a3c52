/*
 * Shows one village's crop-planning summary for a season (area totals, water figures and marks),
 * plus two links the user can open in another app or copy. initListeners builds the shared click
 * listener and fills the layout from the first village form and that village's planning record. It
 * picks its values by the "season" argument or, when that is absent, by the "other" argument.
 * openLink and copyLink read the link back from the text views that initListeners filled, so they
 * act on whatever was displayed. attachListeners hands the listener built by initListeners to four
 * buttons, so calling it earlier would install null.
 */
package com.elsazo.modules.jal.vyavasthapan.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentSeasonCropsInfoBinding;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.jal.vyavasthapan.models.CropPlanningBean;
import com.elsazo.utils.Utils;

public class SeasonCropsInfoFragment extends BaseFragment implements FormCommonActivityListener {
    /**
     * Null until onCreateView runs, which is why every method checks it before touching views.
     */
    private FragmentSeasonCropsInfoBinding cropsInfoBinding;
    public SeasonCropsInfoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        cropsInfoBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_season_crops_info, container, false);
        return cropsInfoBinding.getRoot();
    }

    @Override
    public void updateUI() {

    }

    /**
     * One listener instance is shared by all four link buttons and dispatches on the clicked
     * view's id.
     */
    private View.OnClickListener onClickListener = null;

    @Override
    void initListeners() {
        // The boolean passed on selects the source: true reads the cobo link view, false the
        // dashboard link view.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_open_cobo_link:
                        openLink(true);
                        break;
                    case R.id.btn_copy_cobo_link:
                        copyLink(true);
                        break;
                    case R.id.btn_open_dashboard_link:
                        openLink(false);
                        break;
                    case R.id.btn_copy_dashboard_link:
                        copyLink(false);
                        break;
                }
            }
        };
        final Bundle bundle = getArguments();
        // Only the first village form is used; the planning record and links below all come from
        // this one village.
        VillageBean villageBean = App.getDBInstance().getAllVillageForm().get(0);
        // When either is null nothing is filled, so the views keep their layout defaults.
        if (villageBean != null && cropsInfoBinding != null) {
            String coboLink = "";
            String dashboardLink = "";
//            Table Details
            float totalArea = 0, totalCultivationArea = 0, totalDryLandArea = 0, totalFloodArea = 0, totalDripArea = 0, totalReqWater = 0;
            String tableHeader = "", totalReqWaterTitle="", titleHead="";

            // The planning record is looked up by the village id; totalArea is the only figure
            // that does not depend on the season.
            CropPlanningBean cropPlanningBean = App.getDBInstance().getCropPlanningDetails(villageBean.getVillage_ID());
            if (cropPlanningBean != null) {
                totalArea = cropPlanningBean.getTotalArea();
            }

            if (bundle != null) {
                // Matching is an exact string comparison on the Marathi season names; any other
                // value hits no case and leaves the titles, links and totals at their defaults.
                String selectedSeason = bundle.getString("season");
                if (selectedSeason != null) {
                    switch (selectedSeason) {
                        case "खरीप":
                            titleHead = getString(R.string.kharip_crops_info);
                            tableHeader = getString(R.string.kharip_20_total_area);
                            totalReqWaterTitle = getString(R.string.kharip_20_total_water);
                            // Links come from the village form, not the planning record, so they
                            // show even when no planning record exists.
                            coboLink = villageBean.getKharipCoboLink();
                            dashboardLink = villageBean.getKharipDashboardLink();
                            if (cropPlanningBean != null) {
                                totalCultivationArea = cropPlanningBean.getKharipTotalCultivationArea();
                                totalDryLandArea = cropPlanningBean.getKharipTotalDryLandArea();
                                totalFloodArea = cropPlanningBean.getKharipTotalFloodArea();
                                totalDripArea = cropPlanningBean.getKharipTotalDripArea();

                                totalReqWater = cropPlanningBean.getKharipTotalRequiredWater();
                            }
                            break;
                        case "रब्बी":
                            titleHead = getString(R.string.rabbi_crops_info);
                            tableHeader = getString(R.string.rabbi_20_total_area);
                            totalReqWaterTitle = getString(R.string.rabbi_20_total_water);
                            coboLink = villageBean.getRabbiCoboLink();
                            dashboardLink = villageBean.getRabbiDashboardLink();
                            if (cropPlanningBean != null) {
                                totalCultivationArea = cropPlanningBean.getRabbiTotalCultivationArea();
                                totalDryLandArea = cropPlanningBean.getRabbiTotalDryLandArea();
                                totalFloodArea = cropPlanningBean.getRabbiTotalFloodArea();
                                totalDripArea = cropPlanningBean.getRabbiTotalDripArea();

                                totalReqWater = cropPlanningBean.getRabbiTotalRequiredWater();
                            }
                            break;
                        case "उन्हाळी":
                            titleHead = getString(R.string.unhali_crops_info);
                            tableHeader = getString(R.string.unhali_21_total_area);
                            totalReqWaterTitle = getString(R.string.unhali_21_total_water);
                            coboLink = villageBean.getUnhaliCoboLink();
                            dashboardLink = villageBean.getUnhaliDashboardLink();
                            if (cropPlanningBean != null) {
                                totalCultivationArea = cropPlanningBean.getUnhaliTotalCultivationArea();
                                totalDryLandArea = cropPlanningBean.getUnhaliTotalDryLandArea();
                                totalFloodArea = cropPlanningBean.getUnhaliTotalFloodArea();
                                totalDripArea = cropPlanningBean.getUnhaliTotalDripArea();

                                totalReqWater = cropPlanningBean.getUnhaliTotalRequiredWater();
                            }
                            break;
                        case "बारमाही":
                            titleHead = getString(R.string.barmahi_crops_info);
                            tableHeader = getString(R.string.barmahi_21_total_area);
                            totalReqWaterTitle = getString(R.string.barmahi_21_total_water);
                            coboLink = villageBean.getBarmahiCoboLink();
                            dashboardLink = villageBean.getBarmahiDashboardLink();
                            if (cropPlanningBean != null) {
                                totalCultivationArea = cropPlanningBean.getBarmahiTotalCultivationArea();
                                totalDryLandArea = cropPlanningBean.getBarmahiTotalDryLandArea();
                                totalFloodArea = cropPlanningBean.getBarmahiTotalFloodArea();
                                totalDripArea = cropPlanningBean.getBarmahiTotalDripArea();

                                totalReqWater = cropPlanningBean.getBarmahiTotalRequiredWater();
                            }
                            break;
                    }
                    // String.valueOf on a float always keeps a decimal part, e.g. 1250 shows as
                    // "1250.0".
                    String total_water = String.valueOf(totalReqWater);
                    cropsInfoBinding.summaryTable.totalWater.setText(total_water);
                } else {
                    // With no season, "other" chooses between the implementation view
                    // ("crop_planning_impl") and the kharip 2021 planning view (anything else,
                    // including null).
                    String other = bundle.getString("other");
                    if (other != null && other.equals("crop_planning_impl")) {

                        // This branch assigns no links, so both link views get empty text and the
                        // open and copy buttons only show the link-not-available message.
                        titleHead = getString(R.string.jv_kharif_crop_planning_impl);
                        tableHeader = getString(R.string.kharip_21_total_area_1);
                        totalReqWaterTitle = getString(R.string.kharip_21_total_water_1);
                        // diff and marks stay 0 unless a planning record exists and both water
                        // figures are positive.
                        float totalUsedWater = 0, diff = 0;
                        int marks = 0;

                        if (cropPlanningBean != null) {
                            totalCultivationArea = cropPlanningBean.getKharip2021ImplTotalCultivationArea();
                            totalDryLandArea = cropPlanningBean.getKharip2021ImplTotalDryLandArea();
                            totalFloodArea = cropPlanningBean.getKharip2021ImplTotalFloodArea();
                            totalDripArea = cropPlanningBean.getKharip2021ImplTotalDripArea();

                            totalReqWater = cropPlanningBean.getKharip2021TotalRequiredWater();
                            totalUsedWater = cropPlanningBean.getKharip2021ImplTotalUsedWater();
                            // In this view the total-water cell shows actual usage rather than the
                            // required amount.
                            cropsInfoBinding.summaryTable.totalWater.setText(String.valueOf(totalUsedWater));

                            // Use within the planned need earns the full 15 marks; otherwise the
                            // overrun is scored as a percentage of the planned need.
                            if (totalUsedWater > 0 && totalReqWater > 0) {
                                if (totalReqWater >= totalUsedWater) {
                                    marks = 15;
                                } else {
                                    // Example: required 1000, used 1150 gives (150 * 100) / 1000 =
                                    // 15, which getMarks scores as 12.
                                    diff = (totalUsedWater - totalReqWater) * 100 / totalReqWater;
                                    marks = getMarks(diff);
                                }
                            }
                            cropsInfoBinding.summaryTable.plannedNeed.setText(String.valueOf(totalReqWater));
                            cropsInfoBinding.summaryTable.actualUsage.setText(String.valueOf(totalUsedWater));
                            cropsInfoBinding.summaryTable.difference.setText(String.valueOf(diff));
                            cropsInfoBinding.summaryTable.implTotalMarks.setText(String.valueOf(marks));
                        }
                        // The implementation table replaces the plain progress layout for this
                        // view.
                        cropsInfoBinding.summaryTable.pragatiAhawaalLayout.setVisibility(View.GONE);
                        cropsInfoBinding.summaryTable.pragatiAhawaalTableImpl.setVisibility(View.VISIBLE);

                    } else {
                        titleHead = getString(R.string.jv_kharif_crop_planning);
                        tableHeader = getString(R.string.kharip_21_total_area);
                        totalReqWaterTitle = getString(R.string.kharip_21_total_water);
                        coboLink = villageBean.getKharip2021CoboLink();
                        dashboardLink = villageBean.getKharip2021DashboardLink();
                        if (cropPlanningBean != null) {
                            totalCultivationArea = cropPlanningBean.getKharip2021TotalCultivationArea();
                            totalDryLandArea = cropPlanningBean.getKharip2021TotalDryLandArea();
                            totalFloodArea = cropPlanningBean.getKharip2021TotalFloodArea();
                            totalDripArea = cropPlanningBean.getKharip2021TotalDripArea();

                            totalReqWater = cropPlanningBean.getKharip2021TotalRequiredWater();
                        }
                        String total_water = String.valueOf(totalReqWater);
                        cropsInfoBinding.summaryTable.totalWater.setText(total_water);
                        // The planning view awards a flat 10 marks whenever any water requirement
                        // is recorded, else 0.
                        int marks = (totalReqWater > 0) ? 10 : 0;
                        cropsInfoBinding.summaryTable.totalMarks.setText(String.valueOf(marks));

                        cropsInfoBinding.summaryTable.pragatiAhawaalTable.setVisibility(View.VISIBLE);
                    }
                    // Runs for both "other" branches, after each branch has set its own
                    // visibility.
                    cropsInfoBinding.summaryTable.pragatiAhawaalLayout.setVisibility(View.VISIBLE);
                }

                // The title is the text before the first "(", e.g. "A (B)" becomes "A ". The
                // string must contain "(", because indexOf returns -1 otherwise and substring then
                // throws StringIndexOutOfBoundsException.
                setActionBarTitle(titleHead.substring(0, titleHead.indexOf("(")));
                cropsInfoBinding.summaryTable.tableHeader.setText(tableHeader);
                cropsInfoBinding.summaryTable.totalReqWaterTitle.setText(totalReqWaterTitle);
                cropsInfoBinding.coboLink.setText(coboLink);
                cropsInfoBinding.dashboardLink.setText(dashboardLink);
            }

            // The area cells are filled whenever a village exists, even without arguments, showing
            // totalArea and the zero defaults.
            String total_area = String.valueOf(totalArea);
            String cult_area = String.valueOf(totalCultivationArea);
            String dryLand_area = String.valueOf(totalDryLandArea);
            String floodLand_area = String.valueOf(totalFloodArea);
            String dripLand_atea = String.valueOf(totalDripArea);
            cropsInfoBinding.summaryTable.totalArea.setText(total_area);
            cropsInfoBinding.summaryTable.totalCultivationArea.setText(cult_area);
            cropsInfoBinding.summaryTable.totalDryLandArea.setText(dryLand_area);
            cropsInfoBinding.summaryTable.totalFloodArea.setText(floodLand_area);
            cropsInfoBinding.summaryTable.totalDripArea.setText(dripLand_atea);
        }
    }

    /**
     * Opens the displayed link in any app that handles ACTION_VIEW; an empty link, or a null
     * binding, only shows the link-not-available alert.
     */
    private void openLink(boolean cobo) {
        String link = "";
        if (cropsInfoBinding != null) {
            if (cobo)
                link = cropsInfoBinding.coboLink.getText().toString();
            else
                link = cropsInfoBinding.dashboardLink.getText().toString();
        }
        if (!TextUtils.isEmpty(link)) {
            // startActivity throws when no installed app handles the URI. The exception is
            // printed and the user is told the link is not available.
            try {
                // Uri.parse does not validate, so a malformed link fails only when startActivity
                // finds no handler, and the catch handles it.
                Uri url = Uri.parse(link);
                Intent viewIntent = new Intent("android.intent.action.VIEW", url);
                startActivity(viewIntent);
            } catch (Exception e) {
                e.printStackTrace();
                showAlert(this.getString(R.string.link_not_available));
            }
        } else {
            showAlert(this.getString(R.string.link_not_available));
        }
    }

    /**
     * Copies the displayed link as plain text labelled "link"; an empty link shows the
     * link-not-available alert instead.
     */
    private void copyLink(boolean cobo) {
        String link = "";
        if (cropsInfoBinding != null) {
            if (cobo)
                link = cropsInfoBinding.coboLink.getText().toString();
            else
                link = cropsInfoBinding.dashboardLink.getText().toString();
        }
        if (!TextUtils.isEmpty(link)) {
            ClipboardManager clipboard =
                    (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip =
                    ClipData.newPlainText("link", link);
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                showAlert(getString(R.string.copied_msg));
            }
        } else {
            showAlert(this.getString(R.string.link_not_available));
        }
    }

    @Override
    void attachListeners() {
        // Binds the listener built by initListeners to the two open buttons and the two copy
        // buttons.
        if (cropsInfoBinding != null) {
            cropsInfoBinding.btnOpenCoboLink.setOnClickListener(onClickListener);
            cropsInfoBinding.btnCopyCoboLink.setOnClickListener(onClickListener);
            cropsInfoBinding.btnOpenDashboardLink.setOnClickListener(onClickListener);
            cropsInfoBinding.btnCopyDashboardLink.setOnClickListener(onClickListener);
        }
    }

    @Override
    void detachListeners() {
        // Clears all four button listeners so clicks after detaching reach no handler.
        if (cropsInfoBinding != null) {
            cropsInfoBinding.btnOpenCoboLink.setOnClickListener(null);
            cropsInfoBinding.btnCopyCoboLink.setOnClickListener(null);
            cropsInfoBinding.btnOpenDashboardLink.setOnClickListener(null);
            cropsInfoBinding.btnCopyDashboardLink.setOnClickListener(null);
        }
    }

    @Override
    public void showAlert(String message) {
        if(getActivity() != null) {
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), message, 0);
        }
    }

    @Override
    public void displayProgressDialog() {
        // Skipped when the fragment has no activity, since the dialog needs an activity context.
        if(getActivity() != null) {
            Utils.showSimpleProgressDialog(getActivity(), null, getString(R.string.please_wait), false);
        }
    }

    @Override
    public void closeProgressDialog() {
        // Runs without an activity check, so a dialog can be closed even after the fragment is
        // detached.
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        // clearData runs before the back press, even when no activity is attached.
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().onBackPressed();
        }
    }

    // Marks by the percentage by which actual water use exceeds the planned need
    private int getMarks(float diffPercent) {
        // Bands: below 10 gives 15, 10 up to but not including 20 gives 12, 20 through 40
        // inclusive gives 8, above 40 gives 0; e.g. 40 scores 8 and 40.5 scores 0. Callers pass
        // only positive overruns.
        if (diffPercent < 10) {
            return 15;
        } else if (10 <= diffPercent && diffPercent < 20) {
            return 12;
        } else if (20 <= diffPercent && diffPercent <= 40) {
            return 8;
        } else
            return 0;
    }

    @Override
    public void clearData() {

    }
}
