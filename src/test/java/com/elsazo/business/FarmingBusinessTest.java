/*
 * Drives the farmer-side farming business screens end to end under Robolectric, using the click,
 * type, text, snack, clickRow and await helpers that VillageIncomeTest exposes. Each test resets
 * state, logs in through openOpeningForm and then steps through the fragments that
 * GeneralActionsActivity shows in its general_actions_fragment container. The private helpers
 * build on each other: addBusiness opens the info screen, fillBusiness fills the new-business
 * form, and submit waits for the container to change. Every step is checked three ways: in the
 * screen texts, in the records StandInServer.store() holds (found by start date through
 * business()), and in the local database reached through App.getDBInstance().
 */
package com.elsazo.business;

import static com.elsazo.business.VillageIncomeTest.await;
import static com.elsazo.business.VillageIncomeTest.click;
import static com.elsazo.business.VillageIncomeTest.clickRow;
import static com.elsazo.business.VillageIncomeTest.confirmDialog;
import static com.elsazo.business.VillageIncomeTest.current;
import static com.elsazo.business.VillageIncomeTest.goOffline;
import static com.elsazo.business.VillageIncomeTest.snack;
import static com.elsazo.business.VillageIncomeTest.text;
import static com.elsazo.business.VillageIncomeTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.activity.GeneralActionsActivity;
import com.elsazo.activity.MainFragmentActivity;
import com.elsazo.modules.villagersIncome.farmingBusiness.fragments.FarmingBusinessEntryListFragment;
import com.elsazo.modules.villagersIncome.farmingBusiness.fragments.FarmingBusinessInfoFragment;
import com.elsazo.modules.villagersIncome.farmingBusiness.fragments.FarmingBusinessNewEntryFragment;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.FarmingBusiness;
import com.elsazo.modules.villagersIncome.fragments.FarmerConsentFormActivity;
import com.elsazo.modules.villagersIncome.fragments.OpeningFormFragment;
import com.elsazo.modules.villagersIncome.login.FarmerLoginActivity;
import com.elsazo.utils.Utils;
import com.google.gson.JsonObject;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import stubs.server.StandInServer;

/**
 * The farmer's farming business, from the farmer's opening form: businessman info, businesses
 * with their investments, transactions, profit and loss with the .xls reports, against the
 * stand-in server, and the offline path.
 */
@RunWith(RobolectricTestRunner.class)
public class FarmingBusinessTest {

    /**
     * Runs before every test, so each test starts from the state TestSupport.fresh sets up; its
     * reflective exceptions are passed on to JUnit.
     */
    @Before
    public void fresh() throws ReflectiveOperationException {
        TestSupport.fresh();
    }

    /** Farmer login with the seeded farmer, consent, the opening form. */
    static GeneralActionsActivity openOpeningForm() {
        // setup() takes the login activity through its lifecycle to resumed, so its views exist
        // before the credentials are typed and the login button is clicked.
        FarmerLoginActivity login = Robolectric.buildActivity(FarmerLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_username)).setText("9000000010");
        ((EditText) login.findViewById(R.id.edt_password)).setText("1234");
        login.findViewById(R.id.btn_login).performClick();
        // A one-element array lets the lambda given to await store the started intent, since a
        // lambda may only capture effectively final locals.
        Intent[] next = new Intent[1];
        // Login is asynchronous, so this polls until the application has recorded a started
        // activity, letting the main looper run between polls.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The consent screen appears only when login sends the farmer there. Otherwise the intent
        // already leads to the main screen. After agreeing, the next intent is read at once with
        // no wait, so the agree click must start it directly.
        if (next[0].getComponent().getClassName().equals(FarmerConsentFormActivity.class.getName())) {
            FarmerConsentFormActivity consent = Robolectric.buildActivity(FarmerConsentFormActivity.class, next[0]).setup().get();
            consent.findViewById(R.id.i_agree).performClick();
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // MainFragmentActivity is held as a GeneralActionsActivity, which is what the shared
        // current() helper needs in order to read the fragment container.
        GeneralActionsActivity main = Robolectric.buildActivity(MainFragmentActivity.class, next[0]).setup().get();
        // Waits for the opening form to be the fragment in the container. Its data pulls finish
        // later and are waited for next.
        await(() -> current(main) instanceof OpeningFormFragment);
        // the opening form's pulls (village area, crops, transactions, businesses) are in
        TestSupport.waitFor(() -> !App.getPreferenceHelper().getVillageArea().equals("0"));
        // Once the village area is no longer "0", the 500 bound that the business-area check uses
        // later has been loaded.
        return main;
    }

    /**
     * Selects the first entry whose toString equals the item and then idles the main looper so
     * that the spinner's selection callbacks run before the caller continues. An absent item fails
     * with an AssertionError rather than leaving the old selection in place.
     */
    static void select(Fragment f, int id, String item) {
        Spinner s = f.getView().findViewById(id);
        for (int i = 0; i < s.getCount(); i++) {
            if (item.equals(s.getItemAtPosition(i).toString())) {
                s.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(item + " not in spinner");
    }

    /**
     * Clicks the shown form's submit button and waits until the container holds a different
     * fragment instance. A form that fails validation stays in place, and the boolean that await
     * returns is not checked here, so such a failure shows up only in the caller's later
     * assertions.
     */
    private static void submit(GeneralActionsActivity activity) {
        Fragment form = current(activity);
        form.getView().findViewById(R.id.btn_submit).performClick();
        await(() -> current(activity) != form);
    }

    /** Fills the new-business form: type, start date, area 1, grants 10000, one row 2 x item 1 for 50000. */
    private static void fillBusiness(Fragment form, String businessType, String startDate) {
        // The business type must be chosen before new_fill, which the first test shows is refused
        // with an error when no type is set. new_fill adds the primary-investment row that is read
        // back as child 0.
        select(form, R.id.business_type, businessType);
        form.getView().findViewById(R.id.new_fill).performClick();
        View row = ((ViewGroup) form.getView().findViewById(R.id.primary_investment_layout)).getChildAt(0);
        ((Spinner) row.findViewById(R.id.primary_investment)).setSelection(1);
        // Idling after picking position 1 (the first item past the spinner's first entry) lets the
        // row react to the choice before its number and price are typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) row.findViewById(R.id.number)).setText("2");
        ((EditText) row.findViewById(R.id.edt_investment_price)).setText("50000");
        // With number 2 and price 50000 the form shows a total investment of 50000.0, so the price
        // field acts as the row's amount and not as a unit price.
        type(form, R.id.edt_business_start_date, startDate);
        type(form, R.id.edt_business_area, "1");
        type(form, R.id.edt_total_grant_received, "10000");
    }

    /** From the opening form: a new business of the type started on the date, back at the opening form. */
    private static void addBusiness(GeneralActionsActivity activity, String businessType, String startDate) {
        // Starts at the opening form. After submit the info screen is shown, and a single back
        // press returns to the opening form, which the helper waits for.
        click(activity, R.id.farming_business_info);
        click(activity, R.id.farming_business_new_entry);
        fillBusiness(current(activity), businessType, startDate);
        submit(activity);
        activity.onBackPressed();
        await(() -> current(activity) instanceof OpeningFormFragment);
    }

    /** Waits until the reports started so far are written and their results are handed to the screen. */
    private static void reportsDone() {
        // SERIAL_EXECUTOR runs its tasks one at a time in the order they were queued, so the flag
        // is set only after every report task queued before it has finished. Because await idles
        // the main looper while polling, results posted back to the main thread are also run
        // before this returns.
        AtomicBoolean done = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        await(done::get);
    }

    /**
     * Matches on Business_start_date in year-month-day form, which is how the server record holds
     * a date typed into the form as day/month/year. Records without that field are skipped by the
     * has check.
     */
    private static List<JsonObject> business(String startDate) {
        return StandInServer.store().find("AgribusinessInformation__c",
                r -> r.has("Business_start_date") && startDate.equals(r.get("Business_start_date").getAsString()));
    }

    @Test
    public void businessmanInfoNewBusinessListEditDeleteAndOffline() {
        // Covers validation on the info and new-business screens, the posted record, rented tools,
        // editing and deleting from the list, and adding a business while offline.
        GeneralActionsActivity activity = openOpeningForm();
        click(activity, R.id.farming_business_info);
        Fragment info = current(activity);
        // Name and mobile come prefilled from the farmer who logged in.
        assertEquals("Standin Farmer", text(info, R.id.businessman_name));
        assertEquals("9000000010", text(info, R.id.businessman_mobile_number));
        // A name made only of a space is refused when the new-entry screen is opened, so the check
        // must treat a blank name as empty.
        type(info, R.id.businessman_name, " ");
        click(activity, R.id.farming_business_new_entry);
        assertTrue(snack(activity).contains(activity.getString(R.string.enter_businessman_name)));
        type(info, R.id.businessman_name, "Standin Farmer");
        // A five-digit mobile number is refused from the entry-list button as well, so both ways
        // out of this screen check the fields.
        type(info, R.id.businessman_mobile_number, "90000");
        click(activity, R.id.farming_business_entry_list);
        assertTrue(snack(activity).contains(activity.getString(R.string.enter_businessman_mobile_number)));
        type(info, R.id.businessman_mobile_number, "9000000010");

        click(activity, R.id.farming_business_new_entry);
        Fragment form = current(activity);
        // new_fill with no business type shows the select-type error and adds no row.
        click(activity, R.id.new_fill);
        assertTrue(snack(activity).contains(activity.getString(R.string.error_msg_select_business_type)));
        fillBusiness(form, "Silk industry", "03/04/2025");
        assertEquals("50000.0", text(form, R.id.edt_total_investment));
        // 501 is above the village area of 500, so submit is refused and the form stays open.
        type(form, R.id.edt_business_area, "501");
        form.getView().findViewById(R.id.btn_submit).performClick();
        // the business area is bounded by the village's area (seed: 500)
        assertTrue(snack(activity).contains(String.format(activity.getString(R.string.field_max_validation_label),
                activity.getString(R.string.business_area_mr), "500")));
        type(form, R.id.edt_business_area, "1");
        // The grants cannot exceed the total investment: 60000 is above 50000 and is refused,
        // while 10000 passes.
        type(form, R.id.edt_total_grant_received, "60000");
        form.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(snack(activity).contains(String.format(activity.getString(R.string.field_max_validation_label),
                activity.getString(R.string.total_grants_received), activity.getString(R.string.total_investment))));
        type(form, R.id.edt_total_grant_received, "10000");
        submit(activity);
        // A valid submit returns to the info screen rather than the list.
        assertTrue(current(activity) instanceof FarmingBusinessInfoFragment);
        // Life_in_years is never typed, so the value 10 comes from the app for this business type.
        // Sankhya holds the row's number, 2, and Farmers_DetailsID is the logged-in farmer's id.
        JsonObject posted = business("2025-04-03").get(0);
        assertEquals("Silk industry", posted.get("type_of_business").getAsString());
        assertEquals(50000f, posted.get("Total_initial_investment").getAsFloat(), 0f);
        assertEquals(10, posted.get("Life_in_years").getAsInt());
        assertEquals(2f, posted.getAsJsonArray("Primary_investmentsArray").get(0).getAsJsonObject().get("Sankhya").getAsFloat(), 0f);
        assertEquals("a0F000000000000001", posted.get("Farmers_DetailsID").getAsString());

        // The server Id links the rented-tools record to this business later on.
        String silkId = posted.get("Id").getAsString();

        // rented tools: only a silk industry has them; total = number x rate
        activity.onBackPressed();
        await(() -> current(activity) instanceof OpeningFormFragment);
        click(activity, R.id.business_daily_expense);
        // Rows show the start date as day/month/year. btn_submit_transactions opens the business's
        // transaction hub.
        clickRow(current(activity), R.id.recycler_business_transactions, "03/04/2025", R.id.btn_submit_transactions);
        assertEquals(View.VISIBLE, current(activity).getView().findViewById(R.id.rented_tools).getVisibility());
        click(activity, R.id.tools_new_entry);
        Fragment tools = current(activity);
        // Submitting an empty tools form is refused with check_fields.
        tools.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(snack(activity).contains(activity.getString(R.string.check_fields)));
        ((Spinner) tools.getView().findViewById(R.id.weapon_type)).setSelection(1);
        ((Spinner) tools.getView().findViewById(R.id.unit)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // From the first to the second day counts both ends, giving 2 worked days. The total is
        // number × rate = 3 × 300 = 900.
        type(tools, R.id.edt_from, "01/12/2026");
        type(tools, R.id.edt_to, "02/12/2026");
        type(tools, R.id.number, "3");
        type(tools, R.id.rate, "300");
        assertEquals("2", text(tools, R.id.edt_worked_days));
        assertEquals("900.0", text(tools, R.id.edt_total_amount));
        submit(activity);
        // The Avajare__c record is tied to the business through AgribusinessInformation__c holding
        // silkId.
        assertEquals(900f, StandInServer.store().find("Avajare__c", r -> silkId.equals(r.get("AgribusinessInformation__c")
                .getAsString())).get(0).get("Total_cost__c").getAsFloat(), 0f);
        // The two back presses leave the transaction screens and return to the opening form.
        activity.onBackPressed();
        activity.onBackPressed();
        await(() -> current(activity) instanceof OpeningFormFragment);
        click(activity, R.id.farming_business_info);

        // list, edit, delete
        click(activity, R.id.farming_business_entry_list);
        // The edit form opens prefilled, shown here by the saved total investment.
        clickRow(current(activity), R.id.recycler_crop_info, "03/04/2025", R.id.img_edit);
        Fragment edit = current(activity);
        assertEquals("50000.0", text(edit, R.id.edt_total_investment));
        type(edit, R.id.edt_business_area, "2");
        submit(activity);
        assertTrue(current(activity) instanceof FarmingBusinessEntryListFragment);
        // After the edit is submitted the list shows again, and the server record carries the new
        // area.
        assertEquals(2f, business("2025-04-03").get(0).get("Area_of_vyavsay").getAsFloat(), 0f);
        // Deleting must remove the business both from the server store and from the local business
        // table before the wait ends.
        clickRow(current(activity), R.id.recycler_crop_info, "03/04/2025", R.id.img_delete);
        confirmDialog();
        assertTrue(await(() -> business("2025-04-03").isEmpty() && App.getDBInstance().getBusinessInfo().stream()
                .noneMatch(b -> "2025-04-03".equals(b.getBusinessStartDate()))));
        activity.onBackPressed();
        activity.onBackPressed();
        await(() -> current(activity) instanceof OpeningFormFragment);

        // offline: kept on the phone as pending
        goOffline();
        // Taken while still at the opening form, so that the offline add can be shown to post
        // nothing.
        int before = StandInServer.store().list("AgribusinessInformation__c").size();
        addBusiness(activity, "Poultry", "04/04/2025");
        assertEquals(before, StandInServer.store().list("AgribusinessInformation__c").size());
        // The business kept offline is the only pending entry in the local database.
        List<FarmingBusiness> pending = App.getDBInstance().getPendingBusinessInfo();
        assertEquals(1, pending.size());
        assertEquals("Poultry", pending.get(0).getBusinessType());
        click(activity, R.id.farming_business_info);
        // The expected text takes the pending message, fills in the entry kind and then the count
        // " 1 ", one format call each, matching how the screen builds syncCnt.
        assertEquals(String.format(String.format(activity.getString(R.string.business_entry_pending_msg),
                " " + activity.getString(R.string.business_entries) + " "), " 1 "), text(current(activity), R.id.syncCnt));
    }

    @Test
    public void transactionsProfitLossAndReports() throws Exception {
        // Adds a Dairy business, enters wages, input and income for it, then checks the
        // profit-and-loss summary, the .xls reports, and the deletion of a transaction from its
        // list.
        GeneralActionsActivity activity = openOpeningForm();
        addBusiness(activity, "Dairy", "02/04/2025");
        String businessId = business("2025-04-02").get(0).get("Id").getAsString();
        click(activity, R.id.business_daily_expense);
        clickRow(current(activity), R.id.recycler_business_transactions, "02/04/2025", R.id.btn_submit_transactions);
        Fragment hub = current(activity);
        // The hub shows the business type as its name.
        assertEquals("Dairy", text(hub, R.id.business_name));
        // tools only for the silk industry
        assertEquals(View.GONE, hub.getView().findViewById(R.id.rented_tools).getVisibility());

        click(activity, R.id.wages_new_entry);
        Fragment w = current(activity);
        // An empty wages form is refused with check_fields.
        w.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(snack(activity).contains(activity.getString(R.string.check_fields)));
        w.getView().findViewById(R.id.permanent).performClick();
        // A permanent worker's work period is capped at 12 months, so 13 is refused.
        type(w, R.id.edt_work_period, "13");
        type(w, R.id.edt_total_wages, "1000");
        w.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(snack(activity).contains(String.format(activity.getString(R.string.field_max_validation_label),
                activity.getString(R.string.work_period_months), "12")));
        w.getView().findViewById(R.id.temporary).performClick();
        select(w, R.id.work_types, "Milking");
        type(w, R.id.edt_from, "01/12/2026");
        type(w, R.id.edt_to, "04/12/2026");
        // Counting both ends, days one to four give 4 worked days.
        assertEquals("4", text(w, R.id.edt_worked_days));
        // The 100-worker limit is checked while typing: the snackbar appears and the field is
        // cleared without any submit.
        type(w, R.id.within_family, "101");
        assertTrue(snack(activity).contains(activity.getString(R.string.labour_more_then_100)));
        assertEquals("", text(w, R.id.within_family));
        type(w, R.id.within_family, "2");
        type(w, R.id.outside_family, "1");
        type(w, R.id.edt_labor_cost, "250");
        // 250 x 4 days x 2 and x 1
        assertEquals("2000.0", text(w, R.id.edt_within_family_members_wages));
        assertEquals("1000.0", text(w, R.id.edt_outside_family_members_wages));
        // Total = within-family 2000 + outside-family 1000.
        assertEquals("3000.0", text(w, R.id.edt_total_amount));
        submit(activity);
        // The server's wages record for this business carries the 3000 total.
        assertEquals(3000f, StandInServer.store().find("Daily_business_expenses_Wages__c",
                r -> businessId.equals(r.get("AgribusinessInformation__c").getAsString())).get(0).get("Total_cost__c").getAsFloat(), 0f);

        click(activity, R.id.input_new_entry);
        Fragment in = current(activity);
        type(in, R.id.edt_purchased_date, "05/12/2026");
        select(in, R.id.purchased_thing, "Fodder");
        type(in, R.id.number, "10");
        select(in, R.id.unit, "Kg");
        in.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(snack(activity).contains(activity.getString(R.string.check_fields)));
        // The form was refused while the total price was empty and is accepted once it is filled
        // in.
        type(in, R.id.edt_total_price, "2000");
        submit(activity);
        assertEquals(1, StandInServer.store().find("Daily_business_expenses_Input__c",
                r -> businessId.equals(r.get("AgribusinessInformation__c").getAsString())).size());

        click(activity, R.id.income_new_entry);
        Fragment inc = current(activity);
        type(inc, R.id.edt_sale_date, "06/12/2026");
        select(inc, R.id.sold_material_type, "Milk");
        select(inc, R.id.unit, "Litre");
        type(inc, R.id.edt_number, "100");
        type(inc, R.id.edt_rate_per_unit, "40");
        // Total = number × rate = 100 × 40 = 4000.
        assertEquals("4000.0", text(inc, R.id.edt_total_amount));
        submit(activity);
        assertEquals(1, StandInServer.store().find("Daily_business_new_income__c",
                r -> businessId.equals(r.get("AgribusinessInformation__c").getAsString())).size());
        // All three transactions were posted while online, so the hub shows the synced message.
        assertEquals(activity.getString(R.string.transaction_synced), text(current(activity), R.id.syncCnt));

        // profit and loss: investment 50000 / life 10 = 5000 a year, grants 10000 / 10 = 1000
        activity.onBackPressed();
        clickRow(current(activity), R.id.recycler_business_transactions, "02/04/2025", R.id.btn_transactions_summary);
        Fragment sum = current(activity);
        // Within-family cost = input 2000 + all wages 3000 + investment 5000 − grant 1000 = 9000.
        // Outside-family cost counts only the 1000 outside wages: 2000 + 1000 + 5000 − 1000 =
        // 7000. Net against the 4000 income gives −5000 and −3000.
        assertEquals("2000.00", text(sum, R.id.input_total_amount));
        assertEquals("3000.00", text(sum, R.id.labour_total_amount));
        assertEquals("5000.00", text(sum, R.id.investment_total_amount));
        assertEquals("1000.00", text(sum, R.id.depreciated_grant));
        assertEquals("9000.00", text(sum, R.id.within_family_total_cost));
        assertEquals("7000.00", text(sum, R.id.outside_family_labour_total_cost));
        assertEquals("-5000.00", text(sum, R.id.within_net_profit_loss));
        assertEquals("-3000.00", text(sum, R.id.outside_net_profit_loss));
        // Grants the storage permission, so the report can be written to the Paani folder under
        // the download path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(Utils.getDownloadFolderPath(), "Paani");
        // On this screen img_change_password starts the .xls report. The snackbar naming Dairy.xls
        // appears once it is written, and the file is read back with POI to count its sheets.
        click(activity, R.id.img_change_password);
        assertTrue(await(() -> snack(activity).contains(String.format(activity.getString(R.string.file_downloaded), "Dairy.xls"))));
        try (FileInputStream file = new FileInputStream(new File(dir, "Dairy.xls"))) {
            assertEquals(3, new HSSFWorkbook(file).getNumberOfSheets());
        }
        // left while its report is still written
        current(activity).getView().findViewById(R.id.img_change_password).performClick();
        // A second report is started and its screen left right away. reportsDone holds the test
        // until that background write, and its delivery to the main thread, have run with the
        // screen gone.
        activity.onBackPressed();
        reportsDone();
        activity.onBackPressed();
        await(() -> current(activity) instanceof OpeningFormFragment);
        click(activity, R.id.business_expenses_report);
        Fragment all = current(activity);
        // Only the Dairy business has transactions, so the totals across all businesses equal its
        // own: income 4000, cost 9000, net −5000 and −3000.
        assertEquals("9000.00", text(all, R.id.all_business_total_expenses_within_family));
        assertEquals("4000.00", text(all, R.id.all_business_total_income_within_family));
        assertEquals("-5000.00", text(all, R.id.all_business_total_net_profit_loss_within_family));
        assertEquals("-3000.00", text(all, R.id.all_business_total_net_profit_loss_outside_family));
        // its view made anew on the same screen (as when it comes back from the back stack) shows the same totals
        activity.getSupportFragmentManager().beginTransaction().detach(all).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(all).commitNow();
        // After detach and attach, both the all-business totals and the per-business net are shown
        // again unchanged.
        assertEquals("9000.00", text(all, R.id.all_business_total_expenses_within_family));
        assertEquals("-5000.00", text(all, R.id.within_net_profit_loss));
        click(activity, R.id.img_change_password);
        // The consolidated report's file name comes from a string resource; the test requires only
        // that the file is written and not empty.
        String report = activity.getString(R.string.business_consolidated_report_file_name);
        assertTrue(await(() -> snack(activity).contains(String.format(activity.getString(R.string.file_downloaded), report))));
        assertTrue(new File(dir, report).length() > 0);
        // left while its report is still written
        current(activity).getView().findViewById(R.id.img_change_password).performClick();

        // a transaction deleted from its list goes from the server too
        activity.onBackPressed();
        // The report started just before leaving must be finished before the test moves on.
        reportsDone();
        await(() -> current(activity) instanceof OpeningFormFragment);
        click(activity, R.id.business_daily_expense);
        clickRow(current(activity), R.id.recycler_business_transactions, "02/04/2025", R.id.btn_submit_transactions);
        click(activity, R.id.wages_entry_list);
        // The wages row is found by its work type.
        clickRow(current(activity), R.id.recycler_crop_info, "Milking", R.id.img_delete);
        confirmDialog();
        // Deleting must clear the server record and the local wages of this business before the
        // wait ends.
        assertTrue(await(() -> StandInServer.store().find("Daily_business_expenses_Wages__c",
                r -> businessId.equals(r.get("AgribusinessInformation__c").getAsString())).isEmpty()
                && App.getDBInstance().getBusinessWagesInfo(businessId).isEmpty()));
    }
}
