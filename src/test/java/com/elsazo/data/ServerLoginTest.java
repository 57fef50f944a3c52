package com.elsazo.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/**
 * Village login from the login screen against the stand-in server (issue 3).
 */
@RunWith(RobolectricTestRunner.class)
public class ServerLoginTest {

    /** The seeded village user logs in: the village record is stored and the consent form (or dashboard) opens. */
    @Test
    public void seededVillageUserReachesConsentOrDashboard() {
        Intent next = TestSupport.loginAsVillage();
        assertNotNull(next);
        String screen = next.getComponent().getClassName();
        assertTrue(screen, screen.equals(VillageConsentFormActivity.class.getName())
                || screen.equals(FormsActivity.class.getName()));
        VillageBean village = (VillageBean) App.getDBInstance().getAllVillageForm().get(0);
        assertEquals("a0V000000000000001", village.getVillage_ID());
        assertEquals("village1", App.getPreferenceHelper().getUsername());
        assertTrue(StandInServer.store().get("Village__c", "a0V000000000000001").get("is_Login__c").getAsBoolean());
    }

    /** A wrong password gets a token but no village record, so the screen shows invalid_user_pass_msg. */
    @Test
    public void wrongPasswordShowsInvalidUserPassMessage() {
        StandInServer.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_username)).setText(TestSupport.VILLAGE_USER);
        ((EditText) login.findViewById(R.id.edt_password)).setText("wrong1");
        login.findViewById(R.id.btn_login).performClick();
        String expected = login.getString(R.string.invalid_user_pass_msg);
        View root = login.getWindow().getDecorView();
        assertTrue(TestSupport.waitFor(() -> {
            View text = root.findViewById(R.id.snackbar_text);
            return text != null && expected.equals(((TextView) text).getText().toString());
        }));
        assertEquals(0, App.getDBInstance().getAllVillageForm().size());
    }
}
