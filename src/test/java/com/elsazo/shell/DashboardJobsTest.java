/*
 * Tests the dashboard, FormsActivity, opened through ShellSteps.dashboard(). Each tile is checked
 * by the activity its click starts, and the menu behind img_change_password is checked for sync
 * and for logout. The village information form is also tested: it is filled from seeded
 * Gramasth__c records, refuses an incomplete submit, and posts the trainee fields to the
 * Village__c record. Records that test adds or changes in the shared store are put back in a
 * finally block.
 */
package com.elsazo.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.activity.FormsActivity;
import com.elsazo.activity.GeneralActionsActivity;
import com.elsazo.activity.MainFragmentActivity;
import com.elsazo.modules.login.activities.LoginActivity;
import com.elsazo.modules.matipunarjivitkarane.activities.MatiPunarjivitKaraneActivity;
import com.elsazo.modules.sanrakshitkurankshetra.activities.SanrakshitKurankshetraActivity;
import com.elsazo.modules.vrukshjunglevadhavne.activities.VrukshJungleVadhavneFormActivity;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;

/**
 * The dashboard (FormsActivity) and the village information form it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

    /**
     * The seeded village's server Id; the village form posts to this Village__c record.
     */
    private static final String VILLAGE_ID = "a0V000000000000001";

    private Application app;

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestSupport.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Clears queued started activities first so the returned intent comes only from this click;
     * null means the tile started nothing.
     */
    private Intent click(FormsActivity forms, int id) {
        shadowOf(app).clearNextStartedActivities();
        forms.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void dashboardTilesOpenTheirModulesAndLogoutConfirms() throws Exception {
        FormsActivity forms = ShellSteps.dashboard();
        // on open: the village checks leave the information form unfilled, the surveys were asked for
        assertFalse(app.getSharedPreferences("Paani_SharedPref", 0).getBoolean("gavabaddal_mahiti_filled", false));
        // These three tiles must be hidden (GONE) on the dashboard.
        for (int hidden : new int[]{R.id.rl_abhipray, R.id.rl_sanskrutik_karyakram_form, R.id.rl_niyojan_form}) {
            assertEquals(View.GONE, forms.findViewById(hidden).getVisibility());
        }

        // Both soil-water and water tiles open MainFragmentActivity and choose the fragment
        // through the "init_frag" extra; the income tile instead uses GeneralActionsActivity's
        // "switch_fragments".
        Intent soil = click(forms, R.id.rl_mruda_jalsandharan_form);
        assertEquals(MainFragmentActivity.class.getName(), soil.getComponent().getClassName());
        assertEquals("SoilWaterConservFrag", soil.getStringExtra("init_frag"));
        Intent water = click(forms, R.id.rl_jal_vyavsthapan_form);
        assertEquals("JalVyavsthapanFragment", water.getStringExtra("init_frag"));
        Intent income = click(forms, R.id.rl_gaavkaryanche_utpanna_vadhavine_form);
        assertEquals(GeneralActionsActivity.class.getName(), income.getComponent().getClassName());
        assertEquals("IncreasingVillagersIncomeFragment", income.getStringExtra("switch_fragments"));
        assertEquals(MatiPunarjivitKaraneActivity.class.getName(),
                click(forms, R.id.rl_mati_punarjivit_karane_form).getComponent().getClassName());
        assertEquals(SanrakshitKurankshetraActivity.class.getName(),
                click(forms, R.id.rl_sanrkshit_kurankshetra_form).getComponent().getClassName());
        assertEquals(VrukshJungleVadhavneFormActivity.class.getName(),
                click(forms, R.id.rl_vruksh_jangale_vadhavine_form).getComponent().getClassName());
        Intent info = click(forms, R.id.rl_gawabaddal_mahiti);
        assertEquals("ApplicationFormNewFragment", info.getStringExtra("switch_fragments"));
        // The information form is opened at position 1; 0 is only the default used when the extra
        // is absent.
        assertEquals(1, info.getIntExtra("position", 0));
        // The jal arogya tile starts no activity.
        assertNull(click(forms, R.id.rl_jal_arogya_form));

        ShellSteps.pdfViewer();
        // After ShellSteps.pdfViewer(), the handbook tile starts an intent whose data URI ends in
        // the guide PDF's file name.
        assertTrue(click(forms, R.id.rl_handbook).getData().toString().endsWith("Paani_Foundation_App_Guide.pdf"));

        Account account = new Account(app.getString(R.string.account), app.getString(R.string.account_type));
        String authority = app.getString(R.string.content_authority);
        // The three-argument getStatus creates the status entry if missing, so the baseline count
        // can be read before any sync was asked for.
        int syncs = ShadowContentResolver.getStatus(account, authority, true).syncRequests;
        // img_change_password opens the menu that holds the sync and logout items.
        forms.findViewById(R.id.img_change_password).performClick();
        ShellSteps.clickMenuItem(R.id.menu_sync);
        // Choosing sync adds exactly one sync request for the app's account and authority.
        assertEquals(syncs + 1, ShadowContentResolver.getStatus(account, authority).syncRequests);

        forms.findViewById(R.id.img_change_password).performClick();
        ShellSteps.clickMenuItem(R.id.menu_logout);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Logout only proceeds after the confirm dialog's positive button.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> true);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(forms.isFinishing());
        // After logout the login type stays "village", while the consent flag is emptied and the
        // local village forms are deleted.
        assertEquals("village", App.getPreferenceHelper().getLoginAs());
        assertEquals("", App.getPreferenceHelper().getVillageConsentFlag());
        assertEquals(0, App.getDBInstance().getAllVillageForm().size());
    }

    @Test
    public void villageFormFetchesGramasthaAndChecksSubmit() {
        // One gramastha has a mobile number and one does not; both must still fill the two name
        // slots of the phone's village form.
        JsonObject gramastha = new JsonObject();
        gramastha.addProperty("Name", "Gramastha One");
        gramastha.addProperty("GramasthMobile__c", "9000000031");
        gramastha.addProperty("Supervisor__c", "false");
        gramastha.addProperty("GaavName__c", VILLAGE_ID);
        String gramasthaId = StandInServer.store().insert("Gramasth__c", gramastha).get("Id").getAsString();
        JsonObject noMobile = new JsonObject();
        noMobile.addProperty("Name", "Gramastha Two");
        noMobile.addProperty("Supervisor__c", "false");
        noMobile.addProperty("GaavName__c", VILLAGE_ID);
        String noMobileId = StandInServer.store().insert("Gramasth__c", noMobile).get("Id").getAsString();
        // The inserted records and the written Village__c fields are removed in finally, whether
        // or not the assertions pass.
        try {
            FormsActivity forms = ShellSteps.dashboard();
            Intent info = click(forms, R.id.rl_gawabaddal_mahiti);
            GeneralActionsActivity screen = Robolectric.buildActivity(GeneralActionsActivity.class, info).setup().get();
            // The village name field is filled from the seeded village record.
            assertEquals("Standin Village", text(screen, R.id.edt_village_name));
            assertTrue(TestSupport.waitFor(() -> "Gramastha One".equals(App.getDBInstance().getAllVillageForm().get(0).getVillage_gramsstha1_name())));
            assertEquals("Gramastha Two", App.getDBInstance().getAllVillageForm().get(0).getVillage_gramsstha2_name());

            // neither a trainee nor a gramastha complete
            ((EditText) screen.findViewById(R.id.edt_gramsstha1_name)).setText("");
            ((EditText) screen.findViewById(R.id.edt_gramsstha2_name)).setText("");
            ((EditText) screen.findViewById(R.id.edt_prashikshak1_name)).setText("Trainee One");
            ((EditText) screen.findViewById(R.id.edt_prashikshak1_number)).setText("90000000");
            ((RadioButton) screen.findViewById(R.id.rb_prashikshak1_female)).setChecked(true);
            // The trainee number here has eight digits and both gramastha names are empty, so the
            // submit is refused with mandatory_fields.
            screen.findViewById(R.id.btn_submit).performClick();
            assertEquals(ShellSteps.string(R.string.mandatory_fields), ShellSteps.snack(screen));

            // The server stores the gender as the text of the chosen radio button, so that label
            // is captured for comparison.
            String female = text(screen, R.id.rb_prashikshak1_female);
            ((EditText) screen.findViewById(R.id.edt_prashikshak1_number)).setText("9000000041");
            screen.findViewById(R.id.btn_submit).performClick();
            // Comparing from the JsonPrimitive side gives false, not an exception, while the field
            // is still absent or null.
            assertTrue(TestSupport.waitFor(() -> new JsonPrimitive("Trainee One").equals(StandInServer.store().get("Village__c", VILLAGE_ID)
                    .get("Nirikshnarthiche_Naav1__c"))));
            JsonObject village = StandInServer.store().get("Village__c", VILLAGE_ID);
            assertEquals("9000000041", village.get("Nirikshnarthiche_Mobile1__c").getAsString());
            assertEquals(female, village.get("Nirikshnarthiche_Gender1__c").getAsString());
            // Once posted, the local village form is marked synced and the "filled" preference
            // turns true.
            assertTrue(TestSupport.waitFor(() -> "true".equals(App.getDBInstance().getAllVillageForm().get(0).getIs_Synch())));
            assertTrue(app.getSharedPreferences("Paani_SharedPref", 0).getBoolean("gavabaddal_mahiti_filled", false));
        } finally {
            StandInServer.store().delete("Gramasth__c", gramasthaId);
            StandInServer.store().delete("Gramasth__c", noMobileId);
            JsonObject clear = new JsonObject();
            for (String f : new String[]{"Nirikshnarthiche_Naav1__c", "Nirikshnarthiche_Mobile1__c", "Nirikshnarthiche_Gender1__c"}) {
                clear.add(f, JsonNull.INSTANCE);
            }
            // Nulling these three fields undoes what the submit wrote to the shared Village__c
            // record.
            StandInServer.store().update("Village__c", VILLAGE_ID, clear);
        }
    }

    /**
     * Returns the current text of the TextView with the given id in the activity.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }
}
