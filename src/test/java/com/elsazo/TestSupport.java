package com.elsazo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.elsazo.modules.login.activities.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/**
 * Steps the tests share: the stand-in server, waiting for the app's server calls, and the village login.
 */
public final class TestSupport {

    public static final String VILLAGE_USER = "village1";
    public static final String VILLAGE_PASSWORD = "pass123";

    private TestSupport() {
    }

    /**
     * Runs the main looper until the condition holds; Volley answers on its own threads and
     * delivers on the main looper. Gives up after 20 seconds.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * Logs in from the login screen as the seeded village user, against the stand-in server.
     *
     * @return the intent of the screen the login opens (consent form or dashboard), or null
     */
    public static Intent loginAsVillage() {
        StandInServer.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_username)).setText(VILLAGE_USER);
        ((EditText) login.findViewById(R.id.edt_password)).setText(VILLAGE_PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
