/*
 * Drives the farmer login, registration and opening-form screens under Robolectric through the
 * FarmerSteps helpers. Each result is checked in up to three places: the snackbar text, the app's
 * preference helper and local DB, and the StandInServer record store. Messages are compared
 * against resource strings through str, so the checks follow whatever text the resources hold.
 * Every test starts from TestSupport.fresh(), and two of them reach the opening form through
 * FarmerSteps.loginAsFarmer(). Outcomes that need a server reply are polled with
 * TestSupport.waitFor, while checks decided on the phone alone are asserted at once.
 */
package com.elsazo.farmer;

import static com.elsazo.farmer.FarmerSteps.MOBILE;
import static com.elsazo.farmer.FarmerSteps.PIN;
import static com.elsazo.farmer.FarmerSteps.nextActivity;
import static com.elsazo.farmer.FarmerSteps.snack;
import static com.elsazo.farmer.FarmerSteps.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.modules.change.password.activities.ChangePasswordActivity;
import com.elsazo.modules.villagersIncome.farming.fragments.AccountHolderInfoFragment;
import com.elsazo.modules.villagersIncome.farming.fragments.AccountHolderTransactionsFragment;
import com.elsazo.modules.villagersIncome.farming.fragments.FarmingConsolidatedSummaryFragment;
import com.elsazo.modules.villagersIncome.farmingBusiness.fragments.FarmingBusinessConsolidatedSummaryFragment;
import com.elsazo.modules.villagersIncome.farmingBusiness.fragments.FarmingBusinessInfoFragment;
import com.elsazo.modules.villagersIncome.farmingBusiness.fragments.FarmingBusinessTransactionsFragment;
import com.elsazo.modules.villagersIncome.fragments.FarmerConsentFormActivity;
import com.elsazo.modules.villagersIncome.fragments.OpeningFormFragment;
import com.elsazo.modules.villagersIncome.login.FarmerLoginActivity;
import com.elsazo.modules.villagersIncome.login.RegistrationActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

/**
 * Farmer account jobs: login (home tile → farmer login → consent → opening form), its checks and
 * offline path, registration, and the opening form's tiles and options menu.
 */
@RunWith(RobolectricTestRunner.class)
public class FarmerAccountTest {

    /**
     * Id of the seeded farmer record used by the login; the crop count is filtered by it, and the
     * password change is read from and written back to this record in the store.
     */
    private static final String FARMER_ID = "a0F000000000000001";

    @Before
    public void fresh() throws ReflectiveOperationException {
        TestSupport.fresh();
    }

    @Test
    public void loginGoesThroughConsentToOpeningFormAndPullsFarmerData() {
        // loginAsFarmer goes through the consent screen, so the preferences, the stored farmer and
        // the top fragment all reflect a finished login.
        AppCompatActivity main = FarmerSteps.loginAsFarmer();
        assertEquals("fcf", App.getPreferenceHelper().getFarmerConsentFlag());
        assertEquals("farmer", App.getPreferenceHelper().getLoginAs());
        assertEquals(MOBILE, App.getPreferenceHelper().getShetkariMobile());
        assertEquals("Standin Farmer", App.getDBInstance().getFarmerDetails().getName());
        assertTrue(FarmerSteps.top(main) instanceof OpeningFormFragment);
        assertEquals(str(R.string.farming_activities_expenses_records), FarmerSteps.text(main, R.id.toolbar_title));
        // the background pull brings the farmer's stored crops into the phone's DB
        int onServer = StandInServer.store().find("Season_wise_crop_information__c",
                r -> r.has("Farmers_Details__c") && FARMER_ID.equals(r.get("Farmers_Details__c").getAsString())).size();
        // The expected count comes from the store with the same farmer filter, so the local size
        // must match however many crops the seed holds for this farmer.
        assertEquals(onServer, App.getDBInstance().getSeasonalCropsInfo("").size());
    }

    @Test
    public void loginChecksWrongPinAndOfflineLogin() {
        Activity login = FarmerSteps.openFarmerLogin();
        // An empty mobile and then an empty PIN are refused without waiting, so both checks are
        // made on the phone before any server call.
        FarmerSteps.typeLogin(login, "", PIN);
        assertEquals(str(R.string.enter_mob_number), snack(login));
        FarmerSteps.typeLogin(login, MOBILE, "");
        assertEquals(str(R.string.user_pass_msg), snack(login));
        FarmerSteps.typeLogin(login, MOBILE, "9999");
        // A wrong PIN for a mobile with no kept login is decided by the server, so the not-found
        // message arrives later and has to be polled.
        assertTrue(TestSupport.waitFor(() -> str(R.string.user_not_found).equals(snack(login))));

        FarmerSteps.typeLogin(login, MOBILE, PIN);
        assertEquals(FarmerConsentFormActivity.class, nextActivity().getClass());

        // the PIN of the last login is kept: a wrong one is refused on the phone
        Activity again = FarmerSteps.openFarmerLogin();
        FarmerSteps.typeLogin(again, MOBILE, "9999");
        // Asserted at once, with no waitFor: the refusal comes from the PIN kept by the previous
        // login.
        assertEquals(str(R.string.wrong_password), snack(again));

        // another farmer with another PIN on the same phone: the first one's data goes, the other logs in
        String other = FarmerSummaryTest.farmerOnServer("2222");
        FarmerSteps.typeLogin(again, other, "2222");
        assertEquals(FarmerConsentFormActivity.class, nextActivity().getClass());
        // The local farmer record now holds the second mobile, showing that the first farmer's
        // details were replaced.
        assertEquals(other, App.getDBInstance().getFarmerDetails().getMobileNumber());

        // offline the stored mobile and PIN are accepted, another mobile is not
        FarmerSteps.offline(true);
        FarmerSteps.typeLogin(again, other, "2222");
        assertEquals(FarmerConsentFormActivity.class, nextActivity().getClass());
        // The first mobile with the second PIN fails offline because only the last login's mobile
        // and PIN are kept.
        FarmerSteps.typeLogin(again, MOBILE, "2222");
        assertEquals(str(R.string.invalid_user_name_msg), snack(again));
    }

    @Test
    public void registrationChecksThenNewFarmerAndDuplicate() {
        Activity login = FarmerSteps.openFarmerLogin();
        // The first-time link is a ClickableSpan inside the TextView's text, so the test fires the
        // first span's onClick directly instead of clicking the view.
        TextView firstTime = login.findViewById(R.id.first_time_login);
        Spanned text = (Spanned) firstTime.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(firstTime);
        Activity reg = nextActivity();
        assertEquals(RegistrationActivity.class, reg.getClass());

        // Both values come from System.nanoTime(): the username is "newfarmer" plus up to five
        // digits, and the mobile is "98" plus the remainder zero-padded to eight digits. For
        // example, 1234567 gives 9801234567, a ten-digit number.
        String user = "newfarmer" + System.nanoTime() % 100000;
        String mobile = "98" + String.format("%08d", System.nanoTime() % 100000000);
        // Columns are username, name, mobile, PIN, confirm PIN and the expected snackbar. Each row
        // breaks one field: "short" fails the username rule, a blank name fails the name rule, and
        // "11" fails the PIN length.
        String[][] cases = {
                {"", "", "", "", "", str(R.string.check_fields)},
                {"short", "Ram", mobile, "1111", "1111", str(R.string.valid_user_name)},
                {user, " ", mobile, "1111", "1111", str(R.string.valid_name)},
                {user, "Ram", "12345", "1111", "1111", str(R.string.valid_mob_number)},
                {user, "Ram", mobile, "11", "11", str(R.string.valid_password)},
                {user, "Ram", mobile, "1111", "2222", str(R.string.password_does_not_match)},
        };
        for (String[] c : cases) {
            FarmerSteps.register(reg, c);
            // The username column labels a failing assert, so the broken row can be found.
            assertEquals(c[0], c[5], snack(reg));
        }
        // A valid row creates the farmer on the server and logs in straight to the consent screen.
        FarmerSteps.register(reg, new String[]{user, "Ram", mobile, "1111", "1111"});
        assertEquals(FarmerConsentFormActivity.class, nextActivity().getClass());
        JsonObject stored = StandInServer.store().find("Farmers_Details__c",
                r -> r.has("Mobile_Number__c") && mobile.equals(r.get("Mobile_Number__c").getAsString())).get(0);
        assertEquals(user, stored.get("Username__c").getAsString());
        assertEquals("Ram", App.getDBInstance().getFarmerDetails().getName());
        // The local farmer id must equal the server record's Id, which ties the phone's record to
        // the stored one.
        assertEquals(stored.get("Id").getAsString(), App.getDBInstance().getFarmerDetails().getId());

        // This row reuses the username with a different mobile and name; only the server refuses
        // it, so the duplicate message is polled.
        FarmerSteps.register(reg, new String[]{user, "Shyam", "9812345678", "1111", "1111"});
        assertTrue(TestSupport.waitFor(() -> str(R.string.duplicate_user).equals(snack(reg))));
    }

    @Test
    public void openingFormTilesChangePasswordAndLogout() {
        AppCompatActivity main = FarmerSteps.loginAsFarmer();
        // Each pair holds a tile's view id and the fragment class that tile must open.
        Object[][] tiles = {
                {R.id.acct_holder_info, AccountHolderInfoFragment.class},
                {R.id.daily_expenses, AccountHolderTransactionsFragment.class},
                {R.id.expenses_report, FarmingConsolidatedSummaryFragment.class},
                {R.id.farming_business_info, FarmingBusinessInfoFragment.class},
                {R.id.business_daily_expense, FarmingBusinessTransactionsFragment.class},
                {R.id.business_expenses_report, FarmingBusinessConsolidatedSummaryFragment.class},
        };
        for (Object[] tile : tiles) {
            Fragment shown = FarmerSteps.click(main, (Integer) tile[0]);
            assertEquals(tile[1], shown.getClass());
            // popBackStackImmediate runs the pop now, so the top check on the next line already
            // sees the opening form before the next tile is clicked.
            main.getSupportFragmentManager().popBackStackImmediate();
            assertTrue(FarmerSteps.top(main) instanceof OpeningFormFragment);
        }

        // Position 0 of the options menu opens the password change screen.
        menuItem(main, 0);
        Activity change = nextActivity();
        assertEquals(ChangePasswordActivity.class, change.getClass());
        assertEquals("farmer", change.getIntent().getStringExtra("loginAs"));
        ((EditText) change.findViewById(R.id.edt_current_password)).setText(PIN);
        ((EditText) change.findViewById(R.id.edt_new_password)).setText("4321");
        ((EditText) change.findViewById(R.id.edt_confirm_password)).setText("4321");
        change.findViewById(R.id.btn_submit).performClick();
        // The new PIN reaches the preferences and the server asynchronously. The finally block
        // writes the seed PIN back to the record even when an assert fails, so the record again
        // matches PIN.
        try {
            assertTrue(TestSupport.waitFor(() -> "4321".equals(App.getPreferenceHelper().getShetkariPassword())));
            assertEquals("4321", StandInServer.store().get("Farmers_Details__c", FARMER_ID).get("Password__c").getAsString());
        } finally {
            JsonObject seed = new JsonObject();
            seed.addProperty("Password__c", PIN);
            StandInServer.store().update("Farmers_Details__c", FARMER_ID, seed);
        }

        // Position 2 is logout, which asks for confirmation before leaving.
        menuItem(main, 2);
        FarmerSteps.confirm();
        assertEquals(FarmerLoginActivity.class, nextActivity().getClass());
        // Logout clears the local farmer but keeps the login role as "farmer".
        assertNull(App.getDBInstance().getFarmerDetails());
        assertEquals("farmer", App.getPreferenceHelper().getLoginAs());
    }

    /** Opens the toolbar's options menu of the screen on top and picks the item at the position. */
    private static void menuItem(AppCompatActivity main, int position) {
        // The options menu hangs off the img_change_password view, and Robolectric's shadow
        // application hands back the last popup that was shown.
        FarmerSteps.click(main, R.id.img_change_password);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        ListView list = find(popup.getContentView());
        // performItemClick needs the row view, so it is built from the adapter for that position;
        // the position is also passed as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        TestSupport.waitFor(() -> true);
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null when the tree
     * holds none.
     */
    private static ListView find(android.view.View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = find(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
