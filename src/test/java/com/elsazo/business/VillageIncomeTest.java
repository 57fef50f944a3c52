/*
 * Drives the village-side villagers' income screens under Robolectric and supplies the static UI
 * helpers that FarmingBusinessTest imports. openIncomeScreen logs a village in and opens the
 * income screen. current, click, snack, clickRow and await idle the main looper so that posted
 * fragment transactions and delayed steps run before the screen is read. The tests type into
 * forms, submit, and then check the shown targets and marks against seeded village figures, the
 * records in StandInServer.store() and the local database, including entries kept as pending while
 * offline.
 */
package com.elsazo.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.activity.FormsActivity;
import com.elsazo.activity.GeneralActionsActivity;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.villagersIncome.fragments.FarmingActivityExpenseRecordsFragment;
import com.elsazo.modules.villagersIncome.fragments.GroupFarmingFragment;
import com.elsazo.modules.villagersIncome.fragments.IncreaseVillagersIncomeFragment;
import com.elsazo.modules.villagersIncome.fragments.LandlessVillagersIncomeFragment;
import com.elsazo.modules.villagersIncome.fragments.RichFarmerFragment;
import com.elsazo.modules.villagersIncome.landlessVillagersIncome.fragments.EntryListFragment;
import com.elsazo.modules.villagersIncome.landlessVillagersIncome.fragments.SubsistenceInfoFragment;
import com.elsazo.modules.villagersIncome.landlessVillagersIncome.models.IncomeBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/**
 * Village side of villagers' income, from the dashboard's villagers' income tile: the four
 * scoring screens, group farming and self-help group entries against the stand-in server, and
 * the offline path.
 */
@RunWith(RobolectricTestRunner.class)
public class VillageIncomeTest {

    /**
     * Runs before every test, so each test starts from the state TestSupport.fresh sets up.
     */
    @Before
    public void fresh() throws ReflectiveOperationException {
        TestSupport.fresh();
    }

    /** Village login, consent, dashboard, the villagers' income tile: the screen it opens. */
    static GeneralActionsActivity openIncomeScreen() {
        // The login leads either straight to the dashboard (FormsActivity) or first to a consent
        // screen. That screen is built from the intent's class, given a mobile number and ticked.
        // The next intent is read right after ticking, so ticking is what moves on.
        Intent next = TestSupport.loginAsVillage();
        if (!next.getComponent().getClassName().equals(FormsActivity.class.getName())) {
            Activity consent = Robolectric.buildActivity(activityClass(next), next).setup().get();
            ((EditText) consent.findViewById(R.id.edt_mobile_num)).setText("9000000001");
            ((CheckBox) consent.findViewById(R.id.i_agree)).setChecked(true);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        FormsActivity forms = Robolectric.buildActivity(FormsActivity.class, next).setup().get();
        // The tile click can start more than one activity, so started intents are skipped until
        // the one for GeneralActionsActivity.
        forms.findViewById(R.id.rl_gaavkaryanche_utpanna_vadhavine_form).performClick();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!next.getComponent().getClassName().equals(GeneralActionsActivity.class.getName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return Robolectric.buildActivity(GeneralActionsActivity.class, next).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Idling first commits any fragment transactions that are still posted, so the container
     * lookup sees the fragment the last action put there. Every other helper reads the screen
     * through this one.
     */
    static Fragment current(GeneralActionsActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.general_actions_fragment);
    }

    /**
     * Idles after the click as well, so the screens started by the click are in place when the
     * call returns.
     */
    static void click(GeneralActionsActivity activity, int id) {
        current(activity).getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Casts to TextView, which also covers EditText fields.
     */
    static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    static void type(Fragment f, int id, String value) {
        ((EditText) f.getView().findViewById(id)).setText(value);
    }

    /** Texts of the snackbars shown in the activity's window. */
    static String snack(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder all = new StringBuilder();
        collect(activity.getWindow().getDecorView(), all);
        return all.toString();
    }

    /**
     * Walks the view tree depth first and picks out views whose id is snackbar_text.
     */
    private static void collect(View v, StringBuilder all) {
        if (v.getId() == R.id.snackbar_text) {
            all.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), all);
            }
        }
    }

    /** Like TestSupport.waitFor, but lets the main looper's clock run, for the screens' delayed steps. */
    static boolean await(BooleanSupplier condition) {
        // Each poll moves the main looper's clock forward 100 ms, running any posts that fall due,
        // before the condition is tested.
        return TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Lays the list out and clicks a view of the first row whose texts contain the given text. */
    static void clickRow(Fragment f, int list, String text, int view) {
        // Measuring and laying out at 1080 × 5000 gives the RecyclerView its child rows, which
        // clickRow then searches. Only rows that fit in that height are searched. The text match
        // is a case-insensitive contains, and a missing text fails with an AssertionError.
        RecyclerView rv = f.getView().findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            ArrayList<View> hits = new ArrayList<>();
            rv.getChildAt(i).findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
            if (!hits.isEmpty()) {
                rv.getChildAt(i).findViewById(view).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(text + " not in list");
    }

    /**
     * Requires that a dialog is showing. Clicks the positive button of the latest one.
     */
    static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * With no active network info, the app treats the phone as offline for the rest of the test.
     */
    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * The first village form in the local database, used for the seeded counts that targets are
     * computed from.
     */
    private static VillageBean village() {
        return App.getDBInstance().getAllVillageForm().get(0);
    }

    @Test
    public void incomeScreenOpensItsFourTiles() {
        // Each tile opens its own screen class, and one back press returns to the income screen.
        GeneralActionsActivity activity = openIncomeScreen();
        assertTrue(current(activity) instanceof IncreaseVillagersIncomeFragment);
        int[] tiles = {R.id.records_of_farming_work_expenses, R.id.group_farming, R.id.rich_farmer,
                R.id.increasing_all_villagers_income};
        Class<?>[] screens = {FarmingActivityExpenseRecordsFragment.class, GroupFarmingFragment.class,
                RichFarmerFragment.class, LandlessVillagersIncomeFragment.class};
        for (int i = 0; i < tiles.length; i++) {
            click(activity, tiles[i]);
            assertEquals(screens[i], current(activity).getClass());
            activity.onBackPressed();
            assertTrue(current(activity) instanceof IncreaseVillagersIncomeFragment);
        }
    }

    @Test
    public void farmingRecordsShowTargetCompletedAndMarks() {
        GeneralActionsActivity activity = openIncomeScreen();
        click(activity, R.id.records_of_farming_work_expenses);
        Fragment f = current(activity);
        // seed: 300 account holders in the village, 300 of them keep farming accounts
        float accounts = Float.parseFloat(village().getVillage_account_count());
        int done = village().getTotalFarmerAccountHolders();
        assertEquals(String.valueOf(Math.round(0.4f * accounts)), text(f, R.id.tv_target_value));
        assertEquals(String.valueOf(done), text(f, R.id.tv_completed_work));
        assertTrue(done * 100 / accounts >= 40);
        assertEquals("30", text(f, R.id.tv_marks_received));
    }

    @Test
    public void groupFarmingEntryChecksPostsCountsAndDeletes() {
        GeneralActionsActivity activity = openIncomeScreen();
        click(activity, R.id.group_farming);
        // A single 100 ms poll lets the group farming screen finish its delayed steps before the
        // next click.
        await(() -> true);
        click(activity, R.id.group_farming_new_entry);
        Fragment form = current(activity);
        form.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(snack(activity).contains(activity.getString(R.string.check_fields)));
        int families = Integer.parseInt(village().getVillage_family_count());
        type(form, R.id.edt_name, "Standin Group");
        // One family more than the village has is refused. The bound appears as a float string, so
        // 250 families shows as 250.0.
        type(form, R.id.edt_farmer_families, String.valueOf(families + 1));
        type(form, R.id.edt_account_holders, "40");
        form.getView().findViewById(R.id.ans_only_buy_sell).performClick();
        form.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(snack(activity).contains(String.format(activity.getString(R.string.field_max_validation),
                activity.getString(R.string.group_farming_farmer_families), "" + (float) families)));
        type(form, R.id.edt_farmer_families, "20");
        // Account holders are capped at 100.
        type(form, R.id.edt_account_holders, "101");
        form.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(snack(activity).contains(String.format(activity.getString(R.string.field_max_validation),
                activity.getString(R.string.group_farming_account_holders), "100")));
        type(form, R.id.edt_account_holders, "40");
        form.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(await(() -> current(activity) instanceof GroupFarmingFragment));
        // ans_only_buy_sell sets Buy_and_sell_only__c on the posted record, which is also tied to
        // the village by Village__c.
        assertEquals(1, StandInServer.store().find("Group_farming__c", r -> "Standin Group".equals(
                r.get("Group_farming_samuhache_naav__c").getAsString()) && r.get("Buy_and_sell_only__c").getAsBoolean()
                && village().getVillage_ID().equals(r.get("Village__c").getAsString())).size());
        Fragment gf = current(activity);
        // Target = round(account count × 0.25). Marks below the target are 15 × done / target,
        // rounded to two decimals by ×100, round, ÷100.
        int target = Math.round(Float.parseFloat(village().getVillage_account_count()) * 0.25f);
        assertEquals(String.format(activity.getString(R.string.group_farming_total_groups_engaged), "1"),
                text(gf, R.id.total_groups_engaged));
        assertEquals(String.format(activity.getString(R.string.total_groups_buying_selling), "1"),
                text(gf, R.id.total_buy_sell_groups));
        assertEquals(String.valueOf(target), text(gf, R.id.tv_gavache_target));
        assertEquals("40", text(gf, R.id.tv_gavane_purn_kelele_kaam));
        // below target: 15 x 40 / 75 = 8.0
        assertEquals(String.valueOf(Math.round(15f * 40 / target * 100) / 100f), text(gf, R.id.tv_gavane_prapt_kelele_gun));
        assertEquals(activity.getString(R.string.gf_entry_submitted_msg), text(gf, R.id.syncCnt));

        click(activity, R.id.group_farming_entry_list);
        // Deleting from the list must clear both the server record and the local group farming
        // rows.
        clickRow(current(activity), R.id.recycler_crop_info, "Standin Group", R.id.img_delete);
        confirmDialog();
        assertTrue(await(() -> StandInServer.store().find("Group_farming__c", r -> "Standin Group".equals(
                r.get("Group_farming_samuhache_naav__c").getAsString())).isEmpty()));
        assertTrue(await(() -> App.getDBInstance().getGroupFarmingInfo().isEmpty()));
    }

    @Test
    public void landlessMembershipAndLivelihoodEntries() {
        // Covers a self-help group membership and a livelihood for it, the marks for both rows,
        // and the edit check tying family members to the livelihood's women.
        GeneralActionsActivity activity = openIncomeScreen();
        click(activity, R.id.increasing_all_villagers_income);
        await(() -> true);
        click(activity, R.id.membership_new_entry);
        Fragment form = current(activity);
        form.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(snack(activity).contains(activity.getString(R.string.check_fields)));
        type(form, R.id.edt_group_name, "Standin SHG");
        type(form, R.id.edt_president_name, "President");
        // Total family members are capped at 999.
        type(form, R.id.edt_total_family_members, "1000");
        form.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(snack(activity).contains(String.format(activity.getString(R.string.field_max_validation),
                activity.getString(R.string.total_number_family_member_mr), "999")));
        type(form, R.id.edt_total_family_members, "230");
        form.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(await(() -> current(activity) instanceof LandlessVillagersIncomeFragment));
        String shgId = StandInServer.store().find("Membership_of_SHG__c",
                r -> "Standin SHG".equals(r.get("Name_of_SHG__c").getAsString())).get(0).get("Id").getAsString();
        Fragment l = current(activity);
        int families = Integer.parseInt(village().getVillage_family_count());
        // Row 1's target is round(0.9 × families) followed by "+", so 250 families gives 225+.
        assertEquals(Math.round(0.9f * families) + "+", text(l, R.id.row1_target));
        assertEquals("230", text(l, R.id.row1_gavane_purn_kelele_kaam));
        // 230 of 250 families = 92 % -> 10 marks; no livelihood yet -> 0
        assertEquals("10", text(l, R.id.row1_gavane_prapt_kelele_gun));
        assertEquals("10", text(l, R.id.txt_total));

        click(activity, R.id.livelihood_new_entry);
        // The livelihood entry screen lists membership groups. btn_submit_details opens the
        // livelihood form prefilled with that group's name.
        clickRow(current(activity), R.id.recycler_crop_info, "Standin SHG", R.id.btn_submit_details);
        Fragment sub = current(activity);
        assertTrue(sub instanceof SubsistenceInfoFragment);
        assertEquals("Standin SHG", text(sub, R.id.edt_group_name));
        type(sub, R.id.edt_start_date, "01/10/2026");
        // The women count may not exceed the group's family members: 231 is above 230 and is
        // refused.
        type(sub, R.id.edt_female_total_number, "231");
        type(sub, R.id.edt_subsistence_name, "Tailoring");
        sub.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(snack(activity).contains(String.format(activity.getString(R.string.field_max_validation),
                activity.getString(R.string.enabled_livelihoods_female_total_number),
                activity.getString(R.string.total_number_family_member_mr))));
        type(sub, R.id.edt_female_total_number, "20");
        sub.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(await(() -> current(activity) instanceof EntryListFragment));
        // The day/month/year start date is stored on the server as year-month-day and linked to
        // the group through SHG__c.
        assertEquals(1, StandInServer.store().find("Livelihood_information__c", r -> shgId.equals(r.get("SHG__c").getAsString())
                && "2026-10-01".equals(r.get("Date_of_start_subsistence__c").getAsString())).size());
        activity.onBackPressed();
        l = current(activity);
        assertEquals(activity.getString(R.string.subsistence_list) + ": Tailoring", text(l, R.id.subsistence_list));
        // 1 of 1 group has a livelihood -> 15 marks, total 25
        assertEquals("1+", text(l, R.id.row2_target));
        assertEquals("15", text(l, R.id.row2_gavane_prapt_kelele_gun));
        assertEquals("25", text(l, R.id.txt_total));
        assertEquals(activity.getString(R.string.all_entries_submitted), text(l, R.id.syncCnt));
        click(activity, R.id.livelihood_entry_list);
        assertEquals(1, ((RecyclerView) current(activity).getView().findViewById(R.id.recycler_crop_info)).getAdapter().getItemCount());
        activity.onBackPressed();
        // a group cannot have fewer families than women in its livelihoods (20)
        click(activity, R.id.membership_entry_list);
        clickRow(current(activity), R.id.recycler_crop_info, "Standin SHG", R.id.img_edit);
        Fragment edit = current(activity);
        assertEquals("230", text(edit, R.id.edt_total_family_members));
        // The edit is refused because 10 families is below the 20 women already entered in this
        // group's livelihood.
        type(edit, R.id.edt_total_family_members, "10");
        edit.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(snack(activity).contains(String.format(activity.getString(R.string.field_min_validation_label),
                activity.getString(R.string.total_number_family_member_mr), "20")));
    }

    @Test
    public void livelihoodWithoutMembershipGroupsEarnsNoRow2Marks() {
        GeneralActionsActivity activity = openIncomeScreen();
        // Stores a livelihood marked as already synced, linked to no membership group, directly in
        // the local database.
        IncomeBean livelihood = new IncomeBean();
        livelihood.setId("a1L000000000000001");
        livelihood.setIsSync("server");
        livelihood.setTotalNumberOfWomen(5);
        App.getDBInstance().addSubsistenceInfo(livelihood, true);
        click(activity, R.id.increasing_all_villagers_income);
        Fragment l = current(activity);
        // Waits until the server is idle and the screen counts the inserted livelihood, so the
        // marks are read after any data pull the screen starts.
        assertTrue(await(() -> TestSupport.serverIdle() && "1".equals(text(l, R.id.row2_gavane_purn_kelele_kaam))));
        // no membership groups to measure against: 0 marks, not 15
        assertEquals("0", text(l, R.id.row2_gavane_prapt_kelele_gun));
        assertEquals("0", text(l, R.id.txt_total));
    }

    @Test
    public void richFarmerTableTotalsMarksAndOfflinePath() {
        GeneralActionsActivity activity = openIncomeScreen();
        click(activity, R.id.rich_farmer);
        // The report view becomes visible only after the rich-farmer data arrives.
        assertTrue(await(() -> current(activity).getView().findViewById(R.id.pragati_ahawaal).getVisibility() == View.VISIBLE));
        Fragment r = current(activity);
        // seed Lakhpati_Kisan__c of village1: 250 acres, net 6000000
        assertEquals("200.0", text(r, R.id.kharip_area));
        assertEquals("3000000.00", text(r, R.id.kharip_income));
        // The 100 hectares shown correspond to the 250 acres of the seed record.
        assertTrue(text(r, R.id.total_area).endsWith("100.0 " + activity.getString(R.string.hector) + " = 250.0 "
                + activity.getString(R.string.acres)));
        assertTrue(text(r, R.id.per_acres_income).endsWith(": 24000.0"));
        // 24000 x 30 / 100000 = 7.2
        assertTrue(text(r, R.id.total_marks).endsWith(": 7.2"));
        activity.onBackPressed();

        // While offline the screen uses the details kept in preferences. A stored false
        // is_primary_condition_satisfied shows the zero-marks view and hides the report.
        goOffline();
        App.getPreferenceHelper().putRichFarmerDetails("{\"is_primary_condition_satisfied\":false}");
        click(activity, R.id.rich_farmer);
        assertEquals(View.VISIBLE, current(activity).getView().findViewById(R.id.zero_marks_condition).getVisibility());
        assertEquals(View.GONE, current(activity).getView().findViewById(R.id.pragati_ahawaal).getVisibility());
        activity.onBackPressed();
        // With no stored details the screen shows its no_data view.
        App.getPreferenceHelper().putRichFarmerDetails("");
        click(activity, R.id.rich_farmer);
        assertEquals(View.VISIBLE, current(activity).getView().findViewById(R.id.no_data).getVisibility());
        activity.onBackPressed();

        // a group entered offline is kept on the phone as pending and counted
        click(activity, R.id.group_farming);
        click(activity, R.id.group_farming_new_entry);
        Fragment form = current(activity);
        type(form, R.id.edt_name, "Offline Group");
        type(form, R.id.edt_farmer_families, "12");
        type(form, R.id.edt_account_holders, "15");
        form.getView().findViewById(R.id.ans_buy_sell_farming).performClick();
        // Offline the submit moves on right away with no wait, and the group is kept locally with
        // isSync "false".
        form.getView().findViewById(R.id.btn_submit).performClick();
        Fragment gf = current(activity);
        assertTrue(gf instanceof GroupFarmingFragment);
        assertEquals("false", App.getDBInstance().getPendingGroupFarmingInfo().get(0).getIsSync());
        // The pending count is 1, and because ans_buy_sell_farming was chosen the group is counted
        // among the farming-and-selling groups.
        assertEquals(String.format(activity.getString(R.string.gf_entry_pending_msg), "1"), text(gf, R.id.syncCnt));
        assertEquals(String.format(activity.getString(R.string.total_groups_engaged_farming_buying_selling), "1"),
                text(gf, R.id.total_groups_farming_buy_sell));
    }
}
