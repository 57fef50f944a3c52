package com.elsazo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.EditText;

import com.android.volley.RequestQueue;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.modules.login.activities.LoginActivity;
import com.elsazo.syncadapter.SyncAdapterManager;
import com.elsazo.utils.PreferenceHelper;
import com.elsazo.utils.Utils;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/**
 * Steps the tests share: the stand-in server, waiting for the app's server calls, and the village login.
 */
public final class TestSupport {

    public static final String VILLAGE_USER = "village1";
    public static final String VILLAGE_PASSWORD = "pass123";

    /** The application of the test that called fresh() last. */
    private static App previous;

    private TestSupport() {
    }

    /**
     * Starts each test as a fresh install, against the stand-in server. Robolectric makes a new
     * application for each test, but static fields outlive it: the previous test's Volley queue is
     * stopped (no late answer reaches this test), and the app's settings helper, database handler,
     * sync account, network flag and progress dialog, and FileProvider's paths (the data folders
     * change with each test), are dropped.
     */
    public static void fresh() throws ReflectiveOperationException {
        if (previous != null && previous != App.getInstance()) {
            RequestQueue queue = (RequestQueue) field(App.class, "requestQueue").get(previous);
            if (queue != null) {
                queue.cancelAll(request -> true);
                queue.stop();
            }
        }
        previous = App.getInstance();
        field(PreferenceHelper.class, "preferenceHelper").set(null, null);
        field(DatabaseHandler.class, "databaseHandler").set(null, null);
        field(SyncAdapterManager.class, "newAccount").set(null, null);
        field(Utils.class, "mProgressDialogWeakReference").set(null, null);
        App.setNetworkStatus(false);
        field(Class.forName("android.support.design.widget.SnackbarManager"), "snackbarManager").set(null, null);
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
        StandInServer.start();
    }

    /** Removes the stand-in's records of the objects, so a screen starts from the test's own data. */
    public static void clear(String... objects) {
        for (String object : objects) {
            for (JsonObject old : StandInServer.store().list(object)) {
                StandInServer.store().delete(object, old.get("Id").getAsString());
            }
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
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

    /** True when the app has no server call in flight: Volley's queue holds no request. */
    public static boolean serverIdle() {
        int[] pending = {0};
        App.getInstance().getVolleyRequestQueue().cancelAll(request -> {
            pending[0]++;
            return false;
        });
        return pending[0] == 0;
    }

    /**
     * Logs in from the login screen as the seeded village user, against the stand-in server.
     *
     * @return the intent of the screen the login opens (consent form or dashboard), or null
     */
    public static Intent loginAsVillage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_username)).setText(VILLAGE_USER);
        ((EditText) login.findViewById(R.id.edt_password)).setText(VILLAGE_PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
