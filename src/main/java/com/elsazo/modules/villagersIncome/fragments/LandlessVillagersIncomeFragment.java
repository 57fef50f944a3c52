/*
 * Shows progress of the landless villagers' income work: membership groups and the families in
 * them, livelihoods with women enrolled, a scored progress table, and a scrolling notice of
 * entries not yet submitted. onCreate starts a presenter fetch with this fragment as its listener.
 * Every figure is read from the local database through App.getDBInstance(), first in onViewCreated
 * and again whenever updateUI is called. updateSummary fills the summary lines and then calls
 * setAnimation and updateProgressTable, so one call refreshes the whole screen. Four buttons open
 * entry or list screens, passing an "input" string that names the button tapped.
 */
package com.elsazo.modules.villagersIncome.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentLandlessVillagersIncomeBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.villagersIncome.landlessVillagersIncome.fragments.EntryListFragment;
import com.elsazo.modules.villagersIncome.landlessVillagersIncome.fragments.MembershipNewEntryFragment;
import com.elsazo.modules.villagersIncome.landlessVillagersIncome.models.IncomeBean;
import com.elsazo.modules.villagersIncome.landlessVillagersIncome.presenters.VillagersIncomePresenter;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

public class LandlessVillagersIncomeFragment extends BaseFragment implements FormCommonActivityListener{
    /**
     * Null before onCreateView and after releaseMemory; every method here that touches views
     * checks it first, so calls that arrive without a view do nothing.
     */
    private FragmentLandlessVillagersIncomeBinding incomeBinding;
    /**
     * Built in initialize and shared by all four buttons, which it tells apart by view id;
     * clearData sets it back to null.
     */
    private View.OnClickListener onClickListener;

    public static LandlessVillagersIncomeFragment newInstance() {
        Bundle args = new Bundle();
        LandlessVillagersIncomeFragment fragment = new LandlessVillagersIncomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void releaseMemory() {
        // Dropping the binding before the base cleanup makes later calls find it null and skip
        // their view work.
        incomeBinding = null;
        super.releaseMemory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String actionBarTitle = getString(R.string.increasing_all_villagers_income);
        // Keeps only the trimmed text before the first "(" of the resource string, so a title such
        // as "Income (landless)" becomes "Income". The resource must contain "(", since indexOf
        // returns -1 otherwise and substring throws.
        actionBarTitle = actionBarTitle.substring(0, actionBarTitle.indexOf("(")).trim();
        this.actionBarTitle = actionBarTitle;

        // The presenter gets this fragment as its listener and the fetch starts before any view
        // exists, which is why the listener methods below guard against a null binding or
        // activity.
        VillagersIncomePresenter presenter = new VillagersIncomePresenter(this);
        presenter.getVillagersIncomeInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        incomeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_landless_villagers_income, container, false);
        setViewDataBinding(incomeBinding);
        return incomeBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (incomeBinding != null) {
            // Each row header joins two strings with a space, such as the work type followed by
            // the family-count label.
            incomeBinding.progressTable.row1Header.setText(String.format("%s %s",
                    getString(R.string.table_work_type1),
                    getString(R.string.family_count)));
            incomeBinding.progressTable.row2Header.setText(String.format("%s %s",
                    getString(R.string.table_work_type2),
                    getString(R.string.group_count)));
        }
        // First fill of the screen once the view exists; updateUI repeats the same work later.
        updateSummary();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pending counts are re-read and the marquee restarted each time the fragment comes
        // back to the foreground.
        setAnimation();
    }

    @Override
    public void initialize() {
        super.initialize();

        // Without a binding no listener is built and onClickListener stays null, so
        // attachListeners would give the buttons no handler.
        if (incomeBinding == null) {
            return;
        }

        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh Bundle on each click, so an "input" from an earlier tap never carries
                // over; only the three list cases fill it.
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.membership_new_entry:
                        openFragment(MembershipNewEntryFragment.newInstance());
                        break;

                    case R.id.membership_entry_list:
                        // The "input" value is the tapped button's id name, handed to
                        // EntryListFragment as its arguments.
                        bundle.putString("input", "membership_entry_list");
                        EntryListFragment membershipEntryListFragment = EntryListFragment.newInstance();
                        membershipEntryListFragment.setArguments(bundle);
                        openFragment(membershipEntryListFragment);
                        break;

                    case R.id.livelihood_new_entry:
                        // This button also opens EntryListFragment rather than
                        // MembershipNewEntryFragment; only its "input" value differs from the list
                        // buttons.
                        bundle.putString("input", "livelihood_new_entry");
                        EntryListFragment livelihoodEntryListFragment = EntryListFragment.newInstance();
                        livelihoodEntryListFragment.setArguments(bundle);
                        openFragment(livelihoodEntryListFragment);
                        break;

                    case R.id.livelihood_entry_list:
                        bundle.putString("input", "livelihood_entry_list");
                        EntryListFragment livelihoodListFragment = EntryListFragment.newInstance();
                        livelihoodListFragment.setArguments(bundle);
                        openFragment(livelihoodListFragment);
                        break;

                }
            }
        };
    }

    @Override
    public void attachListeners() {
        if (incomeBinding != null) {
            incomeBinding.membershipNewEntry.setOnClickListener(onClickListener);
            incomeBinding.membershipEntryList.setOnClickListener(onClickListener);
            incomeBinding.livelihoodNewEntry.setOnClickListener(onClickListener);
            incomeBinding.livelihoodEntryList.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void detachListeners() {
        if (incomeBinding != null) {
            // With the handlers cleared, taps no longer reach the listener while the fragment is
            // detached or after clearData.
            incomeBinding.membershipNewEntry.setOnClickListener(null);
            incomeBinding.membershipEntryList.setOnClickListener(null);
            incomeBinding.livelihoodNewEntry.setOnClickListener(null);
            incomeBinding.livelihoodEntryList.setOnClickListener(null);
        }
    }

    @Override
    public void showAlert(String message) {
        if (getActivity() != null) {
            // Shows the message as a snackbar on the activity's content view; when no activity is
            // attached the message is dropped.
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), message, 0);
        }
    }

    @Override
    public void displayProgressDialog() {
        if (getActivity() != null) {
            // The dialog is held by Utils, so closeProgressDialog can remove it without a
            // reference kept here.
            Utils.showSimpleProgressDialog(getActivity(), null, getString(R.string.please_wait), false);
        }
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        // Handlers are dropped first so no tap runs while the back navigation is under way.
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void clearData() {
        detachListeners();
        onClickListener = null;
    }

    @Override
    public void updateUI() {
        updateSummary();
    }

    private void updateSummary() {
        if (incomeBinding != null) {
            // Each bean counts as one group: the group count is the list size and the family total
            // is the sum of getTotalFamilies, e.g. groups of 12, 8 and 10 give 3 groups and 30
            // families.
            ArrayList<IncomeBean> list = App.getDBInstance().getMembershipInfo("");
            incomeBinding.totalSelfGroups.setText(String.format("%s: %s",
                    getString(R.string.self_group_total_number), list.size()));
            int totalFamily = 0;
            for (IncomeBean bean: list) {
                totalFamily += bean.getTotalFamilies();
            }
            incomeBinding.totalSelfGroupFamilyMembers.setText(String.format("%s: %s",
                    getString(R.string.self_group_family_member_total_number), totalFamily));

            ArrayList<IncomeBean> list1 = App.getDBInstance().getSubsistenceInfo("");
            StringBuilder livelihoods = new StringBuilder();
            int totalLivelihood = 0;
            for (IncomeBean bean: list1) {
                // Only records with at least one woman count as enabled, and only their names are
                // listed, comma-separated; records with 5, 0 and 3 women give a count of 2 and two
                // names.
                if (bean.getTotalNumberOfWomen() > 0) {
                    ++totalLivelihood;
                    if (livelihoods.length() > 0) {
                        livelihoods.append(", ");
                    }
                    livelihoods.append(bean.getLivelihoodNames());
                }
            }
            incomeBinding.totalEnabledLivelihoods.setText(String.format("%s: %s",
                    getString(R.string.enabled_livelihoods_total_number), totalLivelihood));
            incomeBinding.subsistenceList.setText(String.format("%s: %s",
                    getString(R.string.subsistence_list), livelihoods.toString().trim()));
        }
        // Runs even without a binding, because both callees check it themselves.
        setAnimation();
        updateProgressTable();
    }

    private void updateProgressTable() {
        if (incomeBinding != null) {
            ArrayList<VillageBean> list = App.getDBInstance().getAllVillageForm();
            // Only the first village form is used; with none saved the table keeps whatever it
            // showed before.
            VillageBean villageBean = list.isEmpty() ? null : list.get(0);
            if (villageBean != null) {
                // The family count is stored as text; a non-numeric value makes parseFloat throw
                // NumberFormatException.
                float totalFamilies = Float.parseFloat(villageBean.getVillage_family_count());
                // The target is 90% of the families, rounded, so 50 families show "45+".
                incomeBinding.progressTable.row1Target.setText(String.format("%s+", Math.round(0.9f * totalFamilies)));
                ArrayList<IncomeBean> list1 = App.getDBInstance().getMembershipInfo("");
                int totalFamilyMembers = 0;
                for (IncomeBean bean: list1) {
                    totalFamilyMembers += bean.getTotalFamilies();
                }
                incomeBinding.progressTable.row1GavanePurnKeleleKaam.setText(String.valueOf(totalFamilyMembers));
                // The int product is divided by a float, so the fraction survives: 45 of 50
                // families gives 90.0%, which earns 8 marks because the top band needs more than
                // 90. A family count of 0 gives Infinity (10 marks), or NaN (0 marks) when no
                // families are counted either.
                float row1Percent = totalFamilyMembers * 100 / totalFamilies;
                int row1Marks = getMembershipMarks(row1Percent);
                incomeBinding.progressTable.row1GavanePraptKeleleGun.setText(String.valueOf(row1Marks));

                // Row 2 is measured against the number of membership groups, and its target is
                // half of them rounded: 7 groups give 3.5, shown as "4+".
                float totalVillagers = list1.size();
                incomeBinding.progressTable.row2Target.setText(String.format("%s+", Math.round(totalVillagers*50/100)));
                ArrayList<IncomeBean> list2 = App.getDBInstance().getSubsistenceInfo("");
                int numberOfGroupsWorkingOnLivelihood = 0;
                // Uses the same rule as the summary: a group counts as working on a livelihood
                // only when it has women enrolled.
                for (IncomeBean bean: list2) {
                    if (bean.getTotalNumberOfWomen() > 0) {
                        numberOfGroupsWorkingOnLivelihood += 1;
                    }
                }

                incomeBinding.progressTable.row2GavanePurnKeleleKaam.setText(String.valueOf(numberOfGroupsWorkingOnLivelihood));
                // For example, 3 working groups out of 7 gives about 42.9%, which earns 8 marks.
                // With no membership groups there is nothing to measure against, so it earns 0.
                float row2Percent = totalVillagers > 0 ? numberOfGroupsWorkingOnLivelihood * 100 / totalVillagers : 0f;
                int row2Marks = getLivelihoodMarks(row2Percent);
                incomeBinding.progressTable.row2GavanePraptKeleleGun.setText(String.valueOf(row2Marks));

                //Total
                int total = row1Marks + row2Marks;
                // The highest possible total is 10 + 15 = 25.
                incomeBinding.progressTable.txtTotal.setText(String.valueOf(total));
            }
        }
    }

    private void setAnimation() {
        if (incomeBinding != null && getActivity() != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // Both pending lists are queried again on every call, so the message matches the
            // database at that moment.
            int totalPendingEntriesMembership = App.getDBInstance().getPendingMembershipInfo().size();
            int totalPendingEntriesSubsistence = App.getDBInstance().getPendingSubsistenceInfo().size();

            // Green when nothing is pending. Otherwise the text is red and names whichever kinds
            // still have pending entries.
            if (totalPendingEntriesMembership == 0 && totalPendingEntriesSubsistence == 0) {
                incomeBinding.syncCnt.setTextColor(getResources().getColor(R.color.green));
                incomeBinding.syncCnt.setText(getString(R.string.all_entries_submitted));
            }
            else {
                incomeBinding.syncCnt.setTextColor(getResources().getColor(R.color.red));
                String marquee;
                if (totalPendingEntriesMembership > 0 && totalPendingEntriesSubsistence > 0) {
                    // The format resources take the count as a string argument, hence the +""
                    // conversion.
                    marquee = String.format(getString(R.string.membership_entries), totalPendingEntriesMembership+"") + " "
                            + getString(R.string.and_label) + " "
                            + String.format(getString(R.string.livelihood_entries), totalPendingEntriesSubsistence+"") + " "
                            + getString(R.string.entries_pending);
                }
                else if (totalPendingEntriesMembership > 0){
                    marquee = String.format(getString(R.string.membership_entries), totalPendingEntriesMembership+"") + " "
                            + getString(R.string.entries_pending);
                }
                else {
                    marquee = String.format(getString(R.string.livelihood_entries), totalPendingEntriesSubsistence+"") + " "
                            + getString(R.string.entries_pending);
                }
                incomeBinding.syncCnt.setText(marquee);
            }

            // measure(0,0) passes UNSPECIFIED specs, so the measured width is the full text width
            // even when it is wider than the view.
            incomeBinding.syncCnt.measure(0,0);
            int txtSize = incomeBinding.syncCnt.getMeasuredWidth();
            int displayWidth = metrics.widthPixels;

            // Slides from 100px past the right edge to 100px beyond the text's own width past the
            // left edge, so the text enters and leaves fully off screen; on a 1080px display with
            // 600px of text it moves from x 1180 to x -700.
            TranslateAnimation trans = new TranslateAnimation(displayWidth + 100, -100 - txtSize, 0.0f, 0.0f);
            // Each pass takes 12.5 seconds and repeats without end; each call replaces whatever
            // animation the view was running.
            trans.setDuration(12500);
            trans.setFillAfter(true);
            trans.setRepeatCount(TranslateAnimation.INFINITE);
            incomeBinding.syncCnt.startAnimation(trans);
        }
    }

    /**
     * Row-2 marks: above 50% gives 15, over 45 up to 50 gives 12, over 35 up to 45 gives 8, 25 to
     * 35 inclusive gives 6, and anything lower gives 0; exactly 25% earns 6 while 24.9% earns 0.
     */
    private int getLivelihoodMarks(float row2Percent) {
        if (row2Percent > 50f) {
            return 15;
        }
        else if (45.0f < row2Percent && row2Percent <= 50.0f) {
            return 12;
        }
        else if (35.0f < row2Percent && row2Percent <= 45.0f) {
            return 8;
        }
        else if (25.0f <= row2Percent && row2Percent <= 35.0f) {
            return 6;
        }

        return 0;
    }

    /**
     * Row-1 marks: above 90% gives 10, over 80 up to 90 gives 8, over 60 up to 80 gives 6, 40 to
     * 60 inclusive gives 4, and below 40 gives 0; exactly 60% earns 4 while 60.1% earns 6.
     */
    private int getMembershipMarks(float row1Percent) {
        if (row1Percent > 90f) {
            return 10;
        }
        else if (80.0f < row1Percent && row1Percent <= 90.0f) {
            return 8;
        }
        else if (60.0f < row1Percent && row1Percent <= 80.0f) {
            return 6;
        }
        else if (40.0f <= row1Percent && row1Percent <= 60.0f) {
            return 4;
        }

        return 0;
    }
}
