package com.elsazo.farmer;

import static com.elsazo.farmer.FarmerSteps.click;
import static com.elsazo.farmer.FarmerSteps.snack;
import static com.elsazo.farmer.FarmerSteps.str;
import static com.elsazo.farmer.FarmerSteps.text;
import static com.elsazo.farmer.FarmerSteps.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.modules.villagersIncome.farming.fragments.FarmingConsolidatedSummaryFragment;
import com.elsazo.modules.villagersIncome.farming.fragments.FarmingTransactionSummaryFragment;
import com.elsazo.utils.Utils;
import com.google.gson.JsonObject;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;

import stubs.server.StandInServer;

/**
 * A farmer whose crop and its entries are already on the server logs in: the opening form pulls
 * them, the per-crop summary and the all-crops summary show the profit and loss, and each is
 * exported to an .xls file.
 */
@RunWith(RobolectricTestRunner.class)
public class FarmerSummaryTest {

    /**
     * JUnit runs this before every test method, so each test starts from TestSupport.fresh.
     */
    @Before
    public void fresh() throws ReflectiveOperationException {
        TestSupport.fresh();
    }

    /**
     * Takes key and value pairs and stores every value as a JSON string; numbers and booleans are
     * added afterwards with addProperty. An odd number of arguments throws on keyValues[i + 1].
     */
    private static JsonObject record(String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    /** Stores a new farmer with a 10-acre profile on the server and returns its mobile number. */
    static String farmerOnServer(String pin) {
        // The nanoTime remainders make the mobile number and user name differ from run to run, so
        // a lookup by mobile number finds only this farmer.
        long n = System.nanoTime();
        // The remainder is zero-padded to eight digits behind "96", giving ten digits: a remainder
        // of 1234 gives "9600001234".
        String mobile = "96" + String.format("%08d", n % 100000000);
        JsonObject farmer = record("Username__c", "summary" + n % 1000000000, "Farmer_Name__c", "Sita", "Mobile_Number__c", mobile,
                "Password__c", pin, "GroupNumber__c", "G3");
        // These are added as JSON numbers rather than strings.
        farmer.addProperty("Total_area_under_hectare__c", 10);
        farmer.addProperty("Total_number_of_account_holders__c", 2);
        // The stored record gets its Id from the store, so the test reads it back by mobile number
        // to get that Id.
        StandInServer.store().insert("Farmers_Details__c", farmer);
        return mobile;
    }

    @Test
    public void pulledEntriesGiveCropAndAllCropsSummariesExportedToXls() throws Exception {
        // The same PIN is typed at the login further down.
        String mobile = farmerOnServer("2222");
        StandInServer.Store store = StandInServer.store();
        // Takes the first match; the unique mobile number makes it the only one.
        JsonObject stored = store.find("Farmers_Details__c", r -> r.has("Mobile_Number__c") && mobile.equals(r.get("Mobile_Number__c").getAsString())).get(0);
        String farmerId = stored.get("Id").getAsString();
        // the farmer's Paani user name is its village's: the opening form pulls the village area
        JsonObject village = record("Username__c", stored.get("Username__c").getAsString(), "GaavArea__c", "321");
        store.insert("Village__c", village);
        // Links the crop to the farmer by the server Id; each entry below links to the crop by
        // cropId.
        JsonObject crop = record("Season__c", FarmerCropsTest.KHARIP, "CropType__c", "Cereals", "cropName__c", "Bajra",
                "Method_of_farming__c", "Organic", "Farmers_Details__c", farmerId);
        crop.addProperty("Area_under_cultivation__c", 4);
        crop.addProperty("is_area_available_for_cultivation__c", false);
        String cropId = store.insert("Season_wise_crop_information__c", crop).get("Id").getAsString();
        // Labour: 800 within the family plus 600 outside it, so the labour total is 1400.
        store.insert("Pay_Wages__c", record("request_type__c", "\u092e\u091c\u0941\u0930\u0940", "Type_of_work__c", "Sowing",
                "submission_date__c", "2026-12-05", "workDurationFrom__c", "2026-12-01", "workDurationTo__c", "2026-12-05",
                "TotalLaborCostsFamily__c", "800", "TotalLaborCostsOutsideFamily__c", "600", "Season_wise_crop_information__c", cropId));
        store.insert("purchasedMaterials__c", record("request_type__c", "\u0938\u093e\u0939\u093f\u0924\u094d\u092f",
                "Input_Purchase_Matter__c", "Seeds", "Date_of_purchase__c", "2026-12-02", "Total_cost__c", "500",
                "Season_wise_crop_information__c", cropId));
        // Tool rent: 2 units at 300 each, stored as a total cost of 600.
        store.insert("Rental_tools__c", record("request_type__c", "\u0905\u0935\u091c\u093e\u0930\u0947", "Tool_type__c", "Tractor", "submission_date__c", "2026-12-04", "Unit__c", "Hour", "Number__c", "2",
                "Rate_per_unit__c", "300", "workingDays__c", "2",
                "workDurationFrom__c", "2026-12-03", "workDurationTo__c", "2026-12-04", "Total_cost__c", "600",
                "Season_wise_crop_information__c", cropId));
        store.insert("new_income__c", record("request_type__c", "income", "Commodity_type__c", "Main crop", "Name__c", "Bajra",
                "Date_of_sale__c", "2026-12-10", "Total_cost__c", "20000", "Season_wise_crop_information__c", cropId));
        // Linked to the farmer rather than the crop, so it counts toward every crop's summary.
        store.insert("Annual_expenses__c", record("Type_of_cost__c", "Electricity bill", "submission_date__c", "2026-12-06",
                "Total_cost__c", "800", "Farmers_Details__c", farmerId));

        FarmerSteps.typeLogin(FarmerSteps.openFarmerLogin(), mobile, "2222");
        FarmerSteps.nextActivity().findViewById(R.id.i_agree).performClick();
        AppCompatActivity main = (AppCompatActivity) FarmerSteps.nextActivity();
        // Wrapped in assertTrue so that a pull that never ends fails the test instead of letting
        // it go on with empty tables.
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getYearlyExpenseInfo().size() == 1
                && App.getDBInstance().getIncomeInfo(cropId).size() == 1));
        assertEquals("321", App.getPreferenceHelper().getVillageArea());
        // Granted before either export, since both write to the download folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Row 0 is the only crop in the list, and its summary button opens the per-crop summary.
        click(main, R.id.daily_expenses);
        FarmerSteps.row(main, R.id.recycler_daily_transactions, 0).findViewById(R.id.btn_transactions_summary).performClick();
        assertTrue(top(main) instanceof FarmingTransactionSummaryFragment);
        // The totals follow from the entries: 800 + 600 = 1400 for labour; 1400 + 500 + 600 + 800
        // = 3300 within the family; 3300 less the 800 family labour = 2500 outside it.
        assertEquals("1400.0", text(main, R.id.labour_total_amount));
        assertEquals("500.0", text(main, R.id.material_total_amount));
        assertEquals("600.0", text(main, R.id.tools_total_amount));
        assertEquals("800.0", text(main, R.id.yearly_expense_total_amount));
        assertEquals("3300.0", text(main, R.id.within_family_total_cost));
        assertEquals("2500.0", text(main, R.id.outside_family_labour_total_cost));
        assertEquals("20000.0", text(main, R.id.total_income));
        // Net results: 20000 - 3300 = 16700 and 20000 - 2500 = 17500.
        assertEquals("16700.0", text(main, R.id.within_net_profit_loss));
        assertEquals("17500.0", text(main, R.id.outside_net_profit_loss));
        String file = FarmerCropsTest.KHARIP + " : Bajra.xls";
        click(main, R.id.img_change_password);
        // snack removes the message it returns, so this polls until the expected message is the
        // latest one recorded.
        assertTrue(TestSupport.waitFor(() -> str(R.string.file_downloaded, file).equals(snack(main))));
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(new File(Utils.getDownloadFolderPath() + "/Paani", file)))) {
            assertEquals(3, book.getNumberOfSheets());
        }

        // left while its report is still written
        top(main).getView().findViewById(R.id.img_change_password).performClick();
        // The first pop leaves the summary while its export runs, reportsDone waits for that
        // export, and the second pop returns to the opening form.
        main.getSupportFragmentManager().popBackStackImmediate();
        FarmerSteps.reportsDone();
        main.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(click(main, R.id.expenses_report) instanceof FarmingConsolidatedSummaryFragment);
        // The same figures as the per-crop summary, shown with two decimals.
        assertEquals("3300.00", text(main, R.id.ekoon_within_total_expenses));
        assertEquals("20000.00", text(main, R.id.ekoon_within_total_incomes));
        assertEquals("16700.00", text(main, R.id.ekoon_within_net_profit_loss));
        assertEquals("2500.00", text(main, R.id.ekoon_outside_total_expenses));
        assertEquals("17500.00", text(main, R.id.ekoon_outside_net_profit_loss));
        // its view made anew on the same screen (as when it comes back from the back stack) shows the same totals
        Fragment all = top(main);
        // commitNow runs each step at once, so the view is torn down and rebuilt before the
        // asserts below.
        main.getSupportFragmentManager().beginTransaction().detach(all).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(all).commitNow();
        assertEquals("3300.00", text(main, R.id.ekoon_within_total_expenses));
        assertEquals("2500.00", text(main, R.id.ekoon_outside_total_expenses));
        String report = str(R.string.crops_consolidated_report_file_name);
        click(main, R.id.img_change_password);
        assertTrue(TestSupport.waitFor(() -> str(R.string.file_downloaded, report).equals(snack(main))));
        // This export has two sheets, against three for the per-crop export.
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(new File(Utils.getDownloadFolderPath() + "/Paani", report)))) {
            assertEquals(2, book.getNumberOfSheets());
        }

        // leaving the screen while its report is still written does not crash the app when the report is done
        top(main).getView().findViewById(R.id.img_change_password).performClick();
        // Same as before: pop while the export runs, then wait for it to finish.
        main.getSupportFragmentManager().popBackStackImmediate();
        FarmerSteps.reportsDone();

        // a pulled entry opened for editing keeps the date it was entered on
        click(main, R.id.daily_expenses);
        // Opens the crop's entry screen, and from it the rented tools list.
        FarmerSteps.row(main, R.id.recycler_daily_transactions, 0).findViewById(R.id.btn_submit_transactions).performClick();
        click(main, R.id.rented_weapons_entry_list);
        FarmerSteps.row(main, R.id.recycler_crop_info, 0).findViewById(R.id.img_edit).performClick();
        // Expected to be the tool entry's submission day from the server record, shown in
        // day/month/year order.
        assertEquals("04/12/2026", text(main, R.id.edt_current_date));
    }
}
