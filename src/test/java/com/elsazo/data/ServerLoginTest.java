package com.elsazo.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.activity.FormsActivity;
import com.elsazo.modules.panihome.activities.VillageConsentFormActivity;

import com.elsazo.model.VillageBean;
import com.elsazo.modules.login.activities.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

/**
 * Village login from the login screen against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerLoginTest {

    @Before
    public void fresh() throws ReflectiveOperationException {
        TestSupport.fresh();
    }

    /** The seeded village user logs in: the village record is stored and the consent form (or dashboard) opens. */
    @Test
    public void seededVillageUserReachesConsentOrDashboard() {
        Intent next = TestSupport.loginAsVillage();
        assertNotNull(next);
        String screen = next.getComponent().getClassName();
        assertTrue(screen, screen.equals(VillageConsentFormActivity.class.getName())
                || screen.equals(FormsActivity.class.getName()));
        VillageBean village = App.getDBInstance().getAllVillageForm().get(0);
        assertEquals("a0V000000000000001", village.getVillage_ID());
        assertEquals("village1", App.getPreferenceHelper().getUsername());
        assertTrue(StandInServer.store().get("Village__c", "a0V000000000000001").get("is_Login__c").getAsBoolean());
    }

    /** A wrong password gets a token but no village record, so the screen shows invalid_user_pass_msg. */
    @Test
    public void wrongPasswordShowsInvalidUserPassMessage() {
        assertEquals(app().getString(R.string.invalid_user_pass_msg), alertAfterLogin(TestSupport.VILLAGE_USER, "wrong1"));
        assertEquals(0, App.getDBInstance().getAllVillageForm().size());
    }

    /**
     * The login screen's rules: an empty name is refused; offline with no stored village it asks for
     * the network; after one online login it checks the stored name and password offline.
     */
    @Test
    public void loginRulesAndOfflinePath() {
        assertEquals(app().getString(R.string.user_name_msg), alertAfterLogin(" ", TestSupport.VILLAGE_PASSWORD));
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(app().getString(R.string.dialog_no_inter_message), alertAfterLogin(TestSupport.VILLAGE_USER, TestSupport.VILLAGE_PASSWORD));

        shadowOf(cm).setActiveNetworkInfo(online);
        assertNotNull(TestSupport.loginAsVillage());
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(app().getString(R.string.user_name_pass_msg), alertAfterLogin(TestSupport.VILLAGE_USER, "wrong1"));
        alertAfterLogin(TestSupport.VILLAGE_USER, TestSupport.VILLAGE_PASSWORD);
        assertNotNull(shadowOf(app()).getNextStartedActivity());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in from a new login screen and returns the message it shows, or null. */
    private static String alertAfterLogin(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_username)).setText(user);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        View root = login.getWindow().getDecorView();
        String[] shown = new String[1];
        TestSupport.waitFor(() -> {
            View text = root.findViewById(R.id.snackbar_text);
            return text != null && (shown[0] = ((TextView) text).getText().toString()) != null;
        });
        return shown[0];
    }
}
