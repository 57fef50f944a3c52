/*
 * Exercises the per-crop money entries and the yearly expense form of a new farmer with one kharif
 * crop, reached through the daily expenses screen and the crop's hub. farmerWithCrop builds that
 * state with FarmerCropsTest's helpers and leaves the transactions screen on top. openCropHub
 * moves on to the hub, and submitAndBack submits a form and waits for the screen it should return
 * to. Totals are checked twice: once as the form computes them in its fields, and once as stored
 * on the server record found by parent id with onServer. Crop entries are linked through
 * Season_wise_crop_information__c, while yearly expenses are linked through Farmers_Details__c.
 */
package com.elsazo.farmer;

import static com.elsazo.farmer.FarmerSteps.click;
import static com.elsazo.farmer.FarmerSteps.pick;
import static com.elsazo.farmer.FarmerSteps.snack;
import static com.elsazo.farmer.FarmerSteps.str;
import static com.elsazo.farmer.FarmerSteps.text;
import static com.elsazo.farmer.FarmerSteps.top;
import static com.elsazo.farmer.FarmerSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.modules.villagersIncome.farming.fragments.AccountHolderInfoFragment;
import com.elsazo.modules.villagersIncome.farming.fragments.AccountHolderTransactionsFragment;
import com.elsazo.modules.villagersIncome.farming.fragments.DailyTransactionsListFragment;
import com.elsazo.modules.villagersIncome.farming.fragments.NewEntryWagesFragment;
import com.elsazo.modules.villagersIncome.farming.fragments.NewExpenseFragment;
import com.elsazo.modules.villagersIncome.fragments.OpeningFormFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.StandInServer;

/**
 * Per-crop entries (wages, material, rented tools, income), yearly expenses and the transaction
 * list of a newly registered farmer with one kharif crop, from the opening form's daily expenses.
 */
@RunWith(RobolectricTestRunner.class)
public class FarmerEntriesTest {

    @Before
    public void fresh() throws ReflectiveOperationException {
        TestSupport.fresh();
    }

    /** A new farmer with a 10-acre profile and a 4-acre kharif crop, on the daily expenses screen. */
    static AppCompatActivity farmerWithCrop() {
        AppCompatActivity main = FarmerSteps.registerNewFarmer();
        click(main, R.id.acct_holder_info);
        FarmerCropsTest.saveProfile(main, "10", "2", "G1");
        // Waits for the profile save before adding a crop, because the crop form is refused until
        // the profile is stored.
        TestSupport.waitFor(() -> App.getDBInstance().getFarmerDetails().getTotalAccountHolders() == 2);
        FarmerCropsTest.addKharipCrop(main, "4");
        TestSupport.waitFor(() -> top(main) instanceof AccountHolderInfoFragment);
        // entry_accepted marks an online crop save, unlike the phone-only message seen when
        // offline.
        assertEquals(str(R.string.entry_accepted), snack(main));
        // Pops the profile screen so the daily expenses tile on the opening form can be clicked.
        main.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(top(main) instanceof OpeningFormFragment);
        assertTrue(click(main, R.id.daily_expenses) instanceof AccountHolderTransactionsFragment);
        return main;
    }

    /** The crop's hub, from the first crop row's "transactions" button. */
    static void openCropHub(AppCompatActivity main) {
        // Each crop row has its own transactions button, and row 0 is the only crop here.
        FarmerSteps.row(main, R.id.recycler_daily_transactions, 0).findViewById(R.id.btn_submit_transactions).performClick();
        assertTrue(top(main) instanceof NewExpenseFragment);
    }

    static String cropId() {
        // Id of the first local crop, read with the same empty season filter the login test uses
        // to count pulled crops.
        return App.getDBInstance().getSeasonalCropsInfo("").get(0).getId();
    }

    static List<JsonObject> onServer(String object, String parentKey, String parent) {
        // Matches server records whose parentKey field equals parent; records without that field
        // are skipped.
        return StandInServer.store().find(object, r -> r.has(parentKey) && parent.equals(r.get(parentKey).getAsString()));
    }

    static void submitAndBack(AppCompatActivity main, Class<?> back) {
        click(main, R.id.btn_submit);
        // The waitFor is asserted, so a save that never returns to the expected screen fails here
        // rather than in a later lookup.
        assertTrue(TestSupport.waitFor(() -> back.isInstance(top(main))));
    }

    /** Wages of 1-5 Dec: 2 family women at 250 and 1 man at 300, 2 outside men. */
    static void fillWages(AppCompatActivity main) {
        // Uses work type index 1 and daily-wage mode. Family cost is 2 × 250 + 1 × 300 = 800, and
        // outside cost is 2 × 300 = 600, over 5 counted days from 1 to 5 December with both ends
        // included.
        click(main, R.id.wages_new_entry);
        pick(main, R.id.work_types, 1);
        type(main, R.id.edt_from, "01/12/2026");
        type(main, R.id.edt_to, "05/12/2026");
        click(main, R.id.daily_wages);
        type(main, R.id.edt_daily_wages_rate_female, "250");
        type(main, R.id.edt_daily_wages_rate_male, "300");
        type(main, R.id.edt_family_female, "2");
        type(main, R.id.edt_family_male, "1");
        type(main, R.id.edt_outside_family_male, "2");
    }

    @Test
    public void cropEntriesComputeTotalsAndReachServer() {
        AppCompatActivity main = farmerWithCrop();
        assertEquals(1, FarmerSteps.rows(main, R.id.recycler_daily_transactions));
        openCropHub(main);
        String crop = cropId();
        // The hub title joins the season value and the crop name with " : ".
        assertEquals(FarmerCropsTest.KHARIP + " : Bajra", text(main, R.id.season_crop_name));

        fillWages(main);
        // Worked days count both ends of 1–5 December. The family and outside totals are not
        // multiplied by them, as the expected 800.0 and 600.0 show.
        assertEquals("5", text(main, R.id.edt_worked_days));
        assertEquals("800.0", text(main, R.id.edt_family_total_expenses));
        assertEquals("600.0", text(main, R.id.edt_outside_family_total_expenses));
        submitAndBack(main, NewExpenseFragment.class);
        // The wage record is linked to the crop through Season_wise_crop_information__c.
        JsonObject wages = onServer("Pay_Wages__c", "Season_wise_crop_information__c", crop).get(0);
        assertEquals(5, wages.get("workingDays__c").getAsInt());
        assertEquals(800, wages.get("TotalLaborCostsFamily__c").getAsDouble(), 0.001);

        // For purchased material, the total price is typed rather than computed, and it is stored
        // as Total_cost__c.
        click(main, R.id.purchased_material_new_entry);
        type(main, R.id.edt_purchased_date, "02/12/2026");
        pick(main, R.id.purchased_thing, 1);
        pick(main, R.id.unit, 1);
        type(main, R.id.number, "10");
        type(main, R.id.edt_total_price, "500");
        submitAndBack(main, NewExpenseFragment.class);
        assertEquals(500, onServer("purchasedMaterials__c", "Season_wise_crop_information__c", crop).get(0)
                .get("Total_cost__c").getAsDouble(), 0.001);

        // For rented tools, the 600.0 total equals 2 × 300, with 3–4 December counting as 2 days.
        click(main, R.id.rented_weapons_new_entry);
        pick(main, R.id.weapon_type, 1);
        type(main, R.id.edt_from, "03/12/2026");
        type(main, R.id.edt_to, "04/12/2026");
        pick(main, R.id.unit, 2);
        type(main, R.id.number, "2");
        type(main, R.id.rate, "300");
        assertEquals("2", text(main, R.id.edt_worked_days));
        assertEquals("600.0", text(main, R.id.edt_total_amount));
        submitAndBack(main, NewExpenseFragment.class);
        assertEquals(600, onServer("Rental_tools__c", "Season_wise_crop_information__c", crop).get(0)
                .get("Total_cost__c").getAsDouble(), 0.001);

        // For income, commodity type 1 fills in the crop's own name and locks that field. 10 ×
        // 2000 gives 20000.0.
        click(main, R.id.new_income_new_entry);
        pick(main, R.id.commodity_types, 1);
        assertEquals("Bajra", text(main, R.id.edt_leftover_crop_name));
        assertFalse(top(main).getView().findViewById(R.id.edt_leftover_crop_name).isEnabled());
        type(main, R.id.edt_income_date, "10/12/2026");
        type(main, R.id.edt_place_of_sale, "Market");
        pick(main, R.id.unit, 1);
        type(main, R.id.edt_number, "10");
        type(main, R.id.edt_rate, "2000");
        assertEquals("20000.0", text(main, R.id.edt_total_amount));
        submitAndBack(main, NewExpenseFragment.class);
        JsonObject income = onServer("new_income__c", "Season_wise_crop_information__c", crop).get(0);
        assertEquals("Bajra", income.get("Name__c").getAsString());
        assertEquals(20000, income.get("Total_cost__c").getAsDouble(), 0.001);
        // After four online saves, the hub reports everything as synced.
        assertEquals(str(R.string.transaction_synced), text(main, R.id.syncCnt));

        // Pops the hub; the yearly expense is entered from the daily expenses screen and returns
        // there.
        main.getSupportFragmentManager().popBackStackImmediate();
        click(main, R.id.yearly_expenses_new_entry);
        pick(main, R.id.expense_type, 1);
        pick(main, R.id.unit, 1);
        type(main, R.id.number, "100");
        type(main, R.id.edt_rate_per_unit, "8");
        // 100 units at 8 give 800.0.
        assertEquals("800.0", text(main, R.id.edt_total_expenses_1));
        submitAndBack(main, AccountHolderTransactionsFragment.class);
        String farmer = App.getDBInstance().getFarmerDetails().getId();
        // Yearly expenses belong to the farmer, so they are found by Farmers_Details__c rather
        // than by crop.
        assertEquals(800, onServer("Annual_expenses__c", "Farmers_Details__c", farmer).get(0)
                .get("Total_cost__c").getAsDouble(), 0.001);
    }

    @Test
    public void transactionListEditAndDelete() {
        AppCompatActivity main = farmerWithCrop();
        openCropHub(main);
        fillWages(main);
        submitAndBack(main, NewExpenseFragment.class);
        String crop = cropId();
        // Server id of the wage record, used to follow the same record through edit and delete.
        String id = onServer("Pay_Wages__c", "Season_wise_crop_information__c", crop).get(0).get("Id").getAsString();

        assertTrue(click(main, R.id.wages_entry_list) instanceof DailyTransactionsListFragment);
        assertEquals(1, FarmerSteps.rows(main, R.id.recycler_crop_info));
        // Edit opens the wage form filled from the stored record.
        FarmerSteps.row(main, R.id.recycler_crop_info, 0).findViewById(R.id.img_edit).performClick();
        assertTrue(top(main) instanceof NewEntryWagesFragment);
        assertEquals("5", text(main, R.id.edt_worked_days));
        type(main, R.id.edt_daily_wages_rate_female, "200");
        // With a female rate of 200, the family total is 2 × 200 + 1 × 300 = 700.0.
        assertEquals("700.0", text(main, R.id.edt_family_total_expenses));
        submitAndBack(main, DailyTransactionsListFragment.class);
        // The same server id is updated in place.
        assertEquals(700, StandInServer.store().get("Pay_Wages__c", id).get("TotalLaborCostsFamily__c").getAsDouble(), 0.001);

        // once the record is gone from the server, an edit stays waiting on the phone
        StandInServer.store().delete("Pay_Wages__c", id);
        FarmerSteps.row(main, R.id.recycler_crop_info, 0).findViewById(R.id.img_edit).performClick();
        type(main, R.id.edt_daily_wages_rate_female, "150");
        submitAndBack(main, DailyTransactionsListFragment.class);
        assertEquals("false", App.getDBInstance().getWagesInfo(crop).get(0).getIsSync());

        // Delete needs confirmation. The store no longer holds the record, and the local list must
        // empty too.
        FarmerSteps.row(main, R.id.recycler_crop_info, 0).findViewById(R.id.img_delete).performClick();
        FarmerSteps.confirm();
        assertTrue(TestSupport.waitFor(() -> StandInServer.store().get("Pay_Wages__c", id) == null));
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getWagesInfo(crop).isEmpty()));
    }

    @Test
    public void entryChecksAndLandRelease() {
        AppCompatActivity main = farmerWithCrop();
        openCropHub(main);
        // the crop still holds its land; answering "yes" gives it back for new crops
        assertTrue(((android.widget.RadioButton) top(main).getView().findViewById(R.id.ans_no)).isChecked());
        click(main, R.id.ans_yes);
        click(main, R.id.btn_submit);
        String crop = cropId();
        // The wait also requires TestSupport.serverIdle(), so the local read below is not made
        // while the server is still busy.
        assertTrue(TestSupport.waitFor(() -> StandInServer.store().get("Season_wise_crop_information__c", crop)
                .get("is_area_available_for_cultivation__c").getAsBoolean() && TestSupport.serverIdle()));
        assertTrue(App.getDBInstance().getCropsInfo(crop).isAreaAvailableForCultivation());

        click(main, R.id.wages_new_entry);
        // An empty wage form is refused first.
        click(main, R.id.btn_submit);
        assertEquals(str(R.string.check_fields), snack(main));
        pick(main, R.id.work_types, 1);
        type(main, R.id.edt_from, "05/12/2026");
        type(main, R.id.edt_to, "01/12/2026");
        // A to date before the from date is reported as soon as it is typed, and worked days fall
        // to 0. Changing the end to 6 December then counts 5 and 6, giving 2.
        assertEquals(str(R.string.to_date_less_then_from_date), snack(main));
        assertEquals("0", text(main, R.id.edt_worked_days));
        type(main, R.id.edt_to, "06/12/2026");
        assertEquals("2", text(main, R.id.edt_worked_days));
        click(main, R.id.daily_wages);
        type(main, R.id.edt_daily_wages_rate_female, "250");
        // 101 family women exceeds the limit of 100.
        type(main, R.id.edt_family_female, "101");
        click(main, R.id.btn_submit);
        assertEquals(str(R.string.field_max_validation_label, str(R.string.max_family_female), "100"), snack(main));
        // Gutte mode takes a single total expense, and a value of 0 there counts as missing.
        click(main, R.id.gutte_method);
        type(main, R.id.edt_total_expense, "0");
        click(main, R.id.btn_submit);
        assertEquals(str(R.string.check_fields), snack(main));
        main.getSupportFragmentManager().popBackStackImmediate();

        click(main, R.id.purchased_material_new_entry);
        type(main, R.id.edt_purchased_date, "02/12/2026");
        pick(main, R.id.purchased_thing, 1);
        // A lone decimal point counts as missing, while 10001 fails the 10000 maximum.
        type(main, R.id.number, ".");
        click(main, R.id.btn_submit);
        assertEquals(str(R.string.check_fields), snack(main));
        type(main, R.id.number, "10001");
        type(main, R.id.edt_total_price, "500");
        click(main, R.id.btn_submit);
        assertEquals(str(R.string.field_max_validation_label, str(R.string.number), "10000"), snack(main));
        main.getSupportFragmentManager().popBackStackImmediate();

        click(main, R.id.rented_weapons_new_entry);
        pick(main, R.id.weapon_type, 1);
        type(main, R.id.edt_from, "03/12/2026");
        type(main, R.id.edt_to, "04/12/2026");
        type(main, R.id.number, "2");
        // A rate of exactly 10000 is already refused, with the field_max_validation text rather
        // than the _label one.
        type(main, R.id.rate, "10000");
        click(main, R.id.btn_submit);
        assertEquals(str(R.string.field_max_validation, str(R.string.rate), "10000"), snack(main));
        main.getSupportFragmentManager().popBackStackImmediate();

        click(main, R.id.new_income_new_entry);
        // Commodity type 2 needs an inter crop, which this crop lacks. After 200001 fails the
        // 200000 rate limit, a valid rate still ends in the no-inter-crops refusal.
        pick(main, R.id.commodity_types, 2);
        assertTrue(top(main).getView().findViewById(R.id.no_inter_crops).isShown());
        type(main, R.id.edt_income_date, "10/12/2026");
        type(main, R.id.edt_place_of_sale, "Market");
        pick(main, R.id.unit, 1);
        type(main, R.id.edt_number, "10");
        type(main, R.id.edt_rate, "200001");
        click(main, R.id.btn_submit);
        assertEquals(str(R.string.field_max_validation_label, str(R.string.rate), "200000"), snack(main));
        type(main, R.id.edt_rate, "2000");
        click(main, R.id.btn_submit);
        assertEquals(str(R.string.no_inter_crops), snack(main));
        // The two pops leave the income form and then the hub.
        main.getSupportFragmentManager().popBackStackImmediate();
        main.getSupportFragmentManager().popBackStackImmediate();

        click(main, R.id.yearly_expenses_new_entry);
        pick(main, R.id.expense_type, 1);
        pick(main, R.id.unit, 1);
        // 999 is refused with the field_max_validation message.
        type(main, R.id.number, "999");
        type(main, R.id.edt_rate_per_unit, "8");
        click(main, R.id.btn_submit);
        assertEquals(str(R.string.field_max_validation, str(R.string.number), "999"), snack(main));
        // Expense type 8 takes a purchase price and received grants. Grants of 2000 over a 1000
        // price are refused, and grants of 300 leave 1000 − 300 = 700.0.
        pick(main, R.id.expense_type, 8);
        type(main, R.id.number, "1");
        type(main, R.id.edt_total_purchase_price, "1000");
        type(main, R.id.edt_total_received_grants_price, "2000");
        click(main, R.id.btn_submit);
        assertEquals(str(R.string.label_total_received_grants_price) + " " + str(R.string.label_total_purchase_price)
                + " " + str(R.string.minimum_validation_txt), snack(main));
        type(main, R.id.edt_total_received_grants_price, "300");
        assertEquals("700.0", text(main, R.id.edt_total_expenses_2));
    }
}
