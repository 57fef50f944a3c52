/*
 * Shows the group-farming summary, a marks table, and a scrolling line with the sync status of
 * stored entries. onCreate builds a GroupFarmingPresenter with this fragment as its
 * FormCommonActivityListener and asks it for group farming info. The presenter can answer through
 * showAlert, the progress dialog methods, closeCurrentActivity and updateUI. updateSummary reads
 * the stored group records, counts the qualifying groups, passes the participating account holders
 * to calculateMarks, and restarts the animation. initialize builds the click listener,
 * attachListeners and detachListeners set and clear it on the two entry buttons, and releaseMemory
 * drops the binding.
 */
package com.elsazo.modules.villagersIncome.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentGroupFarmingBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.villagersIncome.groupFarming.fragments.GroupFarmingEntryListFragment;
import com.elsazo.modules.villagersIncome.groupFarming.fragments.GroupFarmingNewEntryFragment;
import com.elsazo.modules.villagersIncome.groupFarming.models.GroupFarmingBean;
import com.elsazo.modules.villagersIncome.groupFarming.presenters.GroupFarmingPresenter;
import com.elsazo.utils.Utils;

public class GroupFarmingFragment extends BaseFragment implements FormCommonActivityListener {

    public static GroupFarmingFragment newInstance() {
        Bundle bundle = new Bundle();
        GroupFarmingFragment view = new GroupFarmingFragment();
        view.setArguments(bundle);
        return view;
    }

    /**
     * Null before onCreateView and after releaseMemory; every method that touches views checks it
     * first.
     */
    private FragmentGroupFarmingBinding groupFarmingBinding;
    /**
     * Built in initialize and nulled by clearData; attachListeners installs whatever value it
     * holds at that moment.
     */
    private View.OnClickListener onClickListener = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = App.getInstance().getString(R.string.group_farming);
        // The title resource must contain "("; only the text before it, trimmed, becomes the
        // action bar title.
        actionBarTitle = title.substring(0, title.indexOf("(")).trim();
        GroupFarmingPresenter presenter = new GroupFarmingPresenter(this);
        presenter.getGroupFarmingInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        groupFarmingBinding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_group_farming, container, false);
        setViewDataBinding(groupFarmingBinding);
        return groupFarmingBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // populate data
        if (groupFarmingBinding != null) {
            TextView txColumn1 = groupFarmingBinding.progressTable.findViewById(R.id.column_1_title);
            // Each header cell of the progress table is given exactly three lines of height so the
            // two-line titles fit alike.
            txColumn1.setLines(3);
            String target = getText(R.string.gavache_target) + "",
                    value = getString(R.string.account_holder_no);
            String columnText = String.format("%s\n%s", target, value);
            txColumn1.setText(columnText);
            TextView txColumn2 = groupFarmingBinding.progressTable.findViewById(R.id.column_2_title);
            txColumn2.setLines(3);
            value = getText(R.string.gavane_purn_kelele_kaam) + "";
            columnText = String.format("%s\n%s", value, getString(R.string.account_holder_no));
            txColumn2.setText(columnText);
            TextView txColumn3 = groupFarmingBinding.progressTable.findViewById(R.id.column_3_title);
            txColumn3.setLines(3);
        }
        // Runs once here; updateUI calls it again to refresh the summary, the marks and the
        // animation.
        updateSummary();
    }

    private void updateSummary() {
        if (groupFarmingBinding != null) {
            int totalGroupsEngaged = 0, totalBuySellGroups = 0, totalGroupsFarmingStartedWithBuySell = 0,
                    totalAccountHoldersParticipated = 0;
            for (GroupFarmingBean bean : App.getDBInstance().getGroupFarmingInfo()) {
                // A group counts only when both its farmer families and its account holders are at
                // least 10. For example, 12 families with 9 account holders is left out.
                if (bean.getFarmerFamilies() >= 10 && bean.getAccountHolders() >= 10) {
                    totalGroupsEngaged++;
                    // Each qualifying group goes into exactly one of the two counts, so the
                    // buy/sell-only count plus the other count equals totalGroupsEngaged.
                    if (bean.isOnlyBuySell()) {
                        totalBuySellGroups++;
                    } else {
                        totalGroupsFarmingStartedWithBuySell++;
                    }
                    // Only qualifying groups add their account holders, and this sum is what
                    // calculateMarks scores.
                    totalAccountHoldersParticipated += bean.getAccountHolders();
                }
            }
            groupFarmingBinding.totalGroupsEngaged.setText(String.format(getString(R.string.group_farming_total_groups_engaged), totalGroupsEngaged + ""));
            groupFarmingBinding.totalBuySellGroups.setText(String.format(getString(R.string.total_groups_buying_selling), totalBuySellGroups + ""));
            groupFarmingBinding.totalGroupsFarmingBuySell.setText(String.format(getString(R.string.total_groups_engaged_farming_buying_selling),
                    totalGroupsFarmingStartedWithBuySell + ""));
            groupFarmingBinding.totalAccountHoldersParticipated.setText(String
                    .format(getString(R.string.group_farming_total_account_holders_participated), totalAccountHoldersParticipated + ""));
            calculateMarks(totalAccountHoldersParticipated);
            setAnimation();
        }
    }

    private void calculateMarks(int totalAccountHoldersParticipated) {
        if (groupFarmingBinding != null) {
            // Scores against the first stored village record.
            VillageBean bean = App.getDBInstance().getAllVillageForm().get(0);
            if (bean != null) {
                float totalFarmerCounts = Float.parseFloat(bean.getVillage_account_count());
                // The target is 25% of the village account count, rounded. For example, 10
                // accounts give 2.5, which rounds to 3.
                int target = Math.round(totalFarmerCounts * 0.25f);
                ((TextView) groupFarmingBinding.progressTable.findViewById(R.id.tv_gavache_target)).setText(String.valueOf(target));
                ((TextView) groupFarmingBinding.progressTable.findViewById(R.id.tv_gavane_purn_kelele_kaam)).setText(String.valueOf(totalAccountHoldersParticipated));

                float marksReceived;
                // Reaching the target earns the full 15 marks.
                if (totalAccountHoldersParticipated >= target) {
                    marksReceived = 15;
                } else {
                    // Below the target, marks are proportional, with the cast keeping the
                    // fraction. For example, 33 participants against a target of 100 gives 495 /
                    // 100 = 4.95.
                    marksReceived = (float) (totalAccountHoldersParticipated * 15) / target;
                }
                ((TextView) groupFarmingBinding.progressTable.findViewById(R.id.tv_gavane_prapt_kelele_gun))
                        .setText(String.valueOf(Utils.round(marksReceived)));
            }
        }
    }

    private void setAnimation() {
        if (groupFarmingBinding != null && getActivity() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            // Counts stored entries still waiting to sync; zero shows the green submitted message,
            // and any other count shows the red pending message with that number.
            int syncCnt = App.getDBInstance().getPendingGroupFarmingInfo().size();
            if (syncCnt == 0) {
                groupFarmingBinding.syncCnt.setTextColor(getResources().getColor(R.color.green));
                groupFarmingBinding.syncCnt.setText(getString(R.string.gf_entry_submitted_msg));
            } else {
                groupFarmingBinding.syncCnt.setTextColor(getResources().getColor(R.color.red));
                groupFarmingBinding.syncCnt.setText(String.format(getString(R.string.gf_entry_pending_msg), syncCnt + ""));
            }

            // Measuring with 0 specs, which are unspecified, gives the text's natural width before
            // layout, and the scroll distance below needs that width.
            groupFarmingBinding.syncCnt.measure(0, 0);
            int tvWidth = groupFarmingBinding.syncCnt.getMeasuredWidth();
            // The start point is 100 px past the right screen edge and the end point is 100 px
            // past the text's full width to the left, so each pass begins and ends fully off
            // screen.
            int fromXDelta = dm.widthPixels + 100;
            int toXDelta = -1 * (100 + tvWidth);

            TranslateAnimation animation = new TranslateAnimation(fromXDelta, toXDelta, 0, 0);
            // Each pass takes 12.5 seconds and repeats without end; fillAfter keeps the view at
            // the animation's end position.
            animation.setDuration(12500);
            animation.setFillAfter(true);
            animation.setRepeatCount(Animation.INFINITE);
            groupFarmingBinding.syncCnt.startAnimation(animation);
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        // With no binding, the listener stays null, so attachListeners would set null on the
        // buttons.
        if (groupFarmingBinding == null) {
            return;
        }
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // New entry and entry list each open their own fragment through openFragment.
                    case R.id.group_farming_new_entry:
                        openFragment(GroupFarmingNewEntryFragment.newInstance());
                        break;
                    case R.id.group_farming_entry_list:
                        openFragment(GroupFarmingEntryListFragment.newInstance());
                        break;
                }
            }
        };
    }

    @Override
    public void attachListeners() {
        if (groupFarmingBinding != null) {
            // Both buttons share one listener, which tells them apart by view id.
            groupFarmingBinding.groupFarmingNewEntry.setOnClickListener(onClickListener);
            groupFarmingBinding.groupFarmingEntryList.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void detachListeners() {
        if (groupFarmingBinding != null) {
            // Clearing the listeners stops clicks from reaching openFragment while this fragment
            // is detached.
            groupFarmingBinding.groupFarmingNewEntry.setOnClickListener(null);
            groupFarmingBinding.groupFarmingEntryList.setOnClickListener(null);
        }
    }

    @Override
    protected void releaseMemory() {
        // The binding is dropped before the base class releases its own resources.
        groupFarmingBinding = null;
        super.releaseMemory();
    }

    @Override
    public void showAlert(String message) {
        if (getActivity() != null) {
            // The message appears as a snackbar on the activity's content view, using the short
            // duration.
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content),
                    message, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void displayProgressDialog() {
        if (getActivity() != null) {
            Utils.showSimpleProgressDialog(getActivity(), null,
                    getString(R.string.please_wait), false);
        }
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        clearData();
        // clearData runs first, so the click listener is already null before the back press leaves
        // this fragment.
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void clearData() {
        // Only the click listener is cleared; the binding and the shown values stay as they are.
        onClickListener = null;
    }

    @Override
    public void updateUI() {
        // The presenter can call this after it has loaded data, so the counts are read again from
        // storage.
        updateSummary();
    }
}
