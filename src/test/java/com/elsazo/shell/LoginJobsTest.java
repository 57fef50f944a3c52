/*
 * Exercises the login paths: village login with its input checks, forgot password, remembered
 * credentials and offline relogin. It also covers the village consent form, change password, and
 * the taluka coordinator's login that ends on a read-only village form. Each test starts from
 * setUp's reset and drives real activities by typing into fields and clicking. The outcome is read
 * from the snackbar text, the next started intent, the preference helper, the local database or
 * records in the server store. A test that changes a server record restores it in a finally block,
 * so later tests still log in with the usual password.
 */
package com.elsazo.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.activity.ForgotPasswordActivity;
import com.elsazo.activity.FormsActivity;
import com.elsazo.activity.GeneralActionsActivity;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.change.password.activities.ChangePasswordActivity;
import com.elsazo.modules.login.activities.LoginActivity;
import com.elsazo.modules.login.presenters.LoginActivityPresenter;
import com.elsazo.modules.panihome.activities.VillageConsentFormActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;

/**
 * Login jobs: the village login screen, the consent form, change password, and the taluka
 * coordinator's path.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private Application app;

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestSupport.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Waits until an activity start is queued and returns its intent, consuming it from the queue,
     * or null if none arrives in time.
     */
    private Intent next() {
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Types into the login screen, taps login, and returns the message shown. */
    private static String login(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.edt_username)).setText(user);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return ShellSteps.snack(login);
    }

    /**
     * Reads an EditText on the login screen, used to see what the screen filled in by itself from
     * stored credentials.
     */
    private static String field(LoginActivity login, int id) {
        return ((EditText) login.findViewById(id)).getText().toString();
    }

    @Test
    public void villageLoginChecksRememberMeAndOfflineRelogin() {
        ShellSteps.offline();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Offline, a login with well-formed input is refused with the no-internet message.
        assertEquals(ShellSteps.string(R.string.dialog_no_inter_message), login(login, "village1", "pass123"));

        ShellSteps.online(true);
        // Back online the checks run in this order: a username of only a space counts as empty,
        // then an empty password, then a wrong password the server rejects. None of them starts an
        // activity.
        assertEquals(ShellSteps.string(R.string.user_name_msg), login(login, " ", "pass123"));
        assertEquals(ShellSteps.string(R.string.user_pass_msg), login(login, "village1", ""));
        assertEquals(ShellSteps.string(R.string.invalid_user_pass_msg), login(login, "village1", "wrong"));
        assertNull(shadowOf(app).getNextStartedActivity());

        login.findViewById(R.id.txtForgotPassword).performClick();
        Intent forgot = shadowOf(app).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), forgot.getComponent().getClassName());
        ForgotPasswordActivity forgotScreen = Robolectric.buildActivity(ForgotPasswordActivity.class, forgot).setup().get();
        ((EditText) forgotScreen.findViewById(R.id.edt_username)).setText("village1");
        // With the server stopped the forgot-password request fails with the try-again message.
        // After a restart the same submit succeeds and the screen finishes.
        StandInServer.stop();
        forgotScreen.findViewById(R.id.btn_submit).performClick();
        assertEquals(ShellSteps.string(R.string.try_again), ShellSteps.snack(forgotScreen));
        StandInServer.start();
        forgotScreen.findViewById(R.id.btn_submit).performClick();
        assertTrue(TestSupport.waitFor(forgotScreen::isFinishing));

        // After a real village login, a new login screen comes up filled with the remembered
        // username and password. Online, a wrong password is still rejected.
        TestSupport.loginAsVillage();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("village1", field(again, R.id.edt_username));
        assertEquals("pass123", field(again, R.id.edt_password));
        assertEquals(ShellSteps.string(R.string.invalid_user_pass_msg), login(again, "village1", "wrong"));

        ShellSteps.offline();
        // Offline the password is compared case-sensitively, so Pass123 fails against pass123. The
        // username VILLAGE1 is accepted for village1, so that comparison ignores case. Success
        // leads to the consent form.
        assertEquals(ShellSteps.string(R.string.user_name_pass_msg), login(again, "village1", "Pass123"));
        ((EditText) again.findViewById(R.id.edt_username)).setText("VILLAGE1");
        ((EditText) again.findViewById(R.id.edt_password)).setText("pass123");
        again.findViewById(R.id.btn_login).performClick();
        assertEquals(VillageConsentFormActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void consentEnablesOnTenCharactersStoresAndPosts() {
        // loginAsVillage returns the intent its login started, which for a village without consent
        // is the consent form.
        Intent consent = TestSupport.loginAsVillage();
        assertEquals(VillageConsentFormActivity.class.getName(), consent.getComponent().getClassName());
        VillageConsentFormActivity screen = Robolectric.buildActivity(VillageConsentFormActivity.class, consent).setup().get();
        EditText mobile = screen.findViewById(R.id.edt_mobile_num);
        CheckBox agree = screen.findViewById(R.id.i_agree);
        // The agree box stays disabled with nine digits and becomes enabled only at ten.
        assertFalse(agree.isEnabled());
        mobile.setText("987654321");
        assertFalse(agree.isEnabled());
        // Builds ten digits from 98 and the last eight digits of nanoTime, zero-padded, so each
        // run posts a number unlikely to match an earlier Conscience__c record. For example, a
        // nanoTime ending in 00012345 gives 9800012345.
        String number = "98" + String.format("%08d", System.nanoTime() % 100000000L);
        mobile.setText(number);
        assertTrue(agree.isEnabled());
        // Checking the box stores the flag vcf, starts FormsActivity and finishes the screen
        // straight away. The server post follows asynchronously, which is why the record is waited
        // for.
        agree.setChecked(true);

        assertEquals("vcf", App.getPreferenceHelper().getVillageConsentFlag());
        assertEquals(FormsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(TestSupport.waitFor(() -> !StandInServer.store().find("Conscience__c",
                r -> new JsonPrimitive(number).equals(r.get("Mobile_Number__c"))).isEmpty()));
        JsonObject posted = StandInServer.store().find("Conscience__c", r -> new JsonPrimitive(number).equals(r.get("Mobile_Number__c"))).get(0);
        // The posted consent carries the id of the village that logged in.
        assertEquals("a0V000000000000001", posted.get("Village__c").getAsString());

        // offline the consent is kept for later
        ShellSteps.offline();
        // Offline, a screen built from the same intent keeps the request body in preferences
        // instead of posting it.
        VillageConsentFormActivity offline = Robolectric.buildActivity(VillageConsentFormActivity.class, consent).setup().get();
        ((EditText) offline.findViewById(R.id.edt_mobile_num)).setText("9123456789");
        ((CheckBox) offline.findViewById(R.id.i_agree)).setChecked(true);
        assertTrue(App.getPreferenceHelper().getVillageConsentBody().contains("9123456789"));
    }

    @Test
    public void changePasswordChecksAndNewPasswordWorksOffline() throws Exception {
        FormsActivity forms = ShellSteps.dashboard();
        // Clears the starts the dashboard queued itself, so the next intent read is the one from
        // the menu item.
        shadowOf(app).clearNextStartedActivities();
        forms.findViewById(R.id.img_change_password).performClick();
        ShellSteps.clickMenuItem(R.id.menu_changepwd);
        Intent change = shadowOf(app).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), change.getComponent().getClassName());
        // The change screen is told the login type through the loginAs extra.
        assertEquals("village", change.getStringExtra("loginAs"));
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, change).setup().get();

        // Each row holds current, new and confirm passwords plus the expected message. Fields are
        // checked in that order and comparisons are case-sensitive: NEWPASS1 does not match
        // newpass1, and PASS123 is not the current pass123.
        String[][] cases = {
                {"", "n", "n", ShellSteps.string(R.string.password_enter_current)},
                {"pass123", "", "n", ShellSteps.string(R.string.password_enter_new)},
                {"pass123", "n", "", ShellSteps.string(R.string.password_enter_confirm)},
                {"pass123", "newpass1", "newpass2", ShellSteps.string(R.string.password_does_not_match)},
                {"pass123", "newpass1", "NEWPASS1", ShellSteps.string(R.string.password_does_not_match)},
                {"PASS123", "newpass1", "newpass1", ShellSteps.string(R.string.password_check_current)}};
        for (String[] c : cases) {
            fill(screen, c[0], c[1], c[2]);
            assertEquals(c[3], ShellSteps.snack(screen));
        }
        // Valid input updates Password__c on the village record. The finally block writes
        // TestSupport.VILLAGE_PASSWORD back whatever happens, so other tests can still log in.
        try {
            fill(screen, "pass123", "newpass1", "newpass1");
            assertTrue(TestSupport.waitFor(screen::isFinishing));
            assertEquals("newpass1", StandInServer.store().get("Village__c", "a0V000000000000001").get("Password__c").getAsString());

            // Offline the login screen comes up filled with the new password and refuses the old
            // one, so the change also reached the locally stored credentials.
            ShellSteps.offline();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            assertEquals("newpass1", field(login, R.id.edt_password));
            assertEquals(ShellSteps.string(R.string.user_name_pass_msg), login(login, "village1", "pass123"));
            ((EditText) login.findViewById(R.id.edt_password)).setText("newpass1");
            login.findViewById(R.id.btn_login).performClick();
            assertEquals(FormsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            JsonObject back = new JsonObject();
            back.addProperty("Password__c", TestSupport.VILLAGE_PASSWORD);
            StandInServer.store().update("Village__c", "a0V000000000000001", back);
        }
    }

    @Test
    public void changePasswordTellsOfServerError() throws Exception {
        FormsActivity forms = ShellSteps.dashboard();
        VillageBean missing = App.getDBInstance().getAllVillageForm().get(0);
        missing.setVillage_ID("a0V999999999999999"); // no such record on the server: the PATCH gets 404
        // Writes the altered village back to the local database before the change screen is built,
        // so the screen works with the unknown id.
        App.getDBInstance().addVillageForm(missing);
        Intent change = new Intent(forms, ChangePasswordActivity.class).putExtra("loginAs", "village");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, change).setup().get();
        fill(screen, "pass123", "newpass1", "newpass1");
        // A failed server update shows try-again and leaves the locally stored village password at
        // pass123.
        assertEquals(ShellSteps.string(R.string.try_again), ShellSteps.snack(screen));
        assertEquals("pass123", App.getPreferenceHelper().getVillagePassword());
    }

    /**
     * Fills all three password fields and submits; the result is either a snackbar message or the
     * screen finishing.
     */
    private static void fill(ChangePasswordActivity screen, String current, String fresh, String confirm) {
        ((EditText) screen.findViewById(R.id.edt_current_password)).setText(current);
        ((EditText) screen.findViewById(R.id.edt_new_password)).setText(fresh);
        ((EditText) screen.findViewById(R.id.edt_confirm_password)).setText(confirm);
        screen.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void talukaCoordinatorFetchesVillagesAndPicksOne() {
        App.getPreferenceHelper().putLoginAs("tc");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Calls the presenter directly with coordinator credentials and login type tc, without
        // typing into the screen. It ends on the consent form, with tc kept as the login type and
        // the coordinator's villages stored locally.
        new LoginActivityPresenter(login).handleLogin("9000000020", "tc123", "tc");
        Intent consent = next();
        assertEquals(VillageConsentFormActivity.class.getName(), consent.getComponent().getClassName());
        assertEquals("tc", App.getPreferenceHelper().getLoginAs());
        assertEquals("Standin Village", App.getDBInstance().getAllVillageForm().get(0).getVillage_village_name());

        // Sets by hand the consent flag that agreeing on the consent screen would store, since
        // this test skips that screen.
        App.getPreferenceHelper().putVillageConsentFlag("vcf");
        FormsActivity forms = Robolectric.buildActivity(FormsActivity.class).setup().get();
        // An always-true condition, used only as a settle step before the queue is cleared.
        TestSupport.waitFor(() -> true);
        shadowOf(app).clearNextStartedActivities();
        forms.findViewById(R.id.rl_gawabaddal_mahiti).performClick();
        // The village spinner holds one entry more than the stored villages. Selecting position 1,
        // the first village, starts GeneralActionsActivity with position 1 and the
        // ApplicationFormNewFragment name.
        Spinner villages = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_spinner_village);
        assertEquals(1 + App.getDBInstance().getAllVillageForm().size(), villages.getCount());
        villages.setSelection(1);
        TestSupport.waitFor(() -> true);
        Intent form = shadowOf(app).getNextStartedActivity();
        assertEquals(GeneralActionsActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(1, form.getIntExtra("position", 0));
        assertEquals("ApplicationFormNewFragment", form.getStringExtra("switch_fragments"));

        // the coordinator sees the village form read-only
        GeneralActionsActivity screen = Robolectric.buildActivity(GeneralActionsActivity.class, form).setup().get();
        TestSupport.waitFor(() -> true);
        // Read-only means the submit button is gone and the sarpanch name field is disabled.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_submit).getVisibility());
        assertFalse(screen.findViewById(R.id.edt_sarpanch_name).isEnabled());
    }
}
