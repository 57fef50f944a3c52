/*
 * Helpers the shell tests call to read snackbars, switch the device network, click popup menu
 * items, register a PDF viewer and reach the dashboard. They act on Robolectric shadows of the
 * application's services or on live view trees, so each call changes or reads the running test's
 * state.
 */
package com.elsazo.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.activity.FormsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Steps the shell tests share: the shown snackbar text, going offline, and reaching the dashboard.
 */
final class ShellSteps {

    private ShellSteps() {
    }

    /**
     * Text of the snackbar shown since the last call, waiting for it; null if none. Snackbars
     * already read are blanked.
     */
    static String snack(Activity activity) {
        // A one-element array lets the polled lambda pass the found text back out; it stays null
        // until a non-empty snackbar is seen.
        String[] text = new String[1];
        TestSupport.waitFor(() -> find(activity.getWindow().getDecorView(), text));
        return text[0];
    }

    private static boolean find(View v, String[] text) {
        // Every non-empty snackbar text in the tree is copied and blanked, so when several exist
        // the last one visited wins and a later call will not see them again.
        if (v.getId() == R.id.snackbar_text && ((TextView) v).length() > 0) {
            text[0] = ((TextView) v).getText().toString();
            ((TextView) v).setText("");
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            find(((ViewGroup) v).getChildAt(i), text);
        }
        // Stays true on later polls once found, since text[0] keeps its value between them.
        return text[0] != null;
    }

    /** Takes the device's network away. */
    static void offline() {
        online(false);
    }

    /** Gives the device a connected network, or takes it away. */
    static void online(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi info marks the device online; a null active network means no network
        // at all.
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Clicks the item of the shown popup menu that has the given id. */
    static void clickMenuItem(int itemId) throws ReflectiveOperationException {
        // WindowManagerGlobal holds the root view of every window; its private mViews list is read
        // by reflection to reach the popup's window, which lies outside the activity's own view
        // tree.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        // Iterates a copy, so roots the click adds or removes do not disturb the loop.
        for (Object root : new ArrayList<>((List<?>) views.get(global))) {
            ListView list = list((View) root);
            // Only the first ListView of each root is searched, and every adapter item is cast to
            // MenuItem.
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                    list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                    return;
                }
            }
        }
        throw new AssertionError("no popup item " + itemId);
    }

    /**
     * Depth-first search that returns the first ListView, or null when the subtree has none.
     */
    private static ListView list(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = list(((ViewGroup) v).getChildAt(i));
            if (l != null) {
                return l;
            }
        }
        return null;
    }

    /** Installs a PDF viewer on the device. */
    static void pdfViewer() throws IntentFilter.MalformedMimeTypeException {
        ComponentName viewer = new ComponentName("viewer.example", "viewer.example.PdfActivity");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(viewer);
        // An implicit view intent for a PDF matches only with ACTION_VIEW, the default category
        // and this MIME type, so it then resolves to the registered activity.
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        pdf.addDataType("application/pdf");
        shadowOf(pm).addIntentFilterForActivity(viewer, pdf);
    }

    static String string(int id) {
        return App.getInstance().getString(id);
    }

    /** Logs in as the seeded village with consent given, and opens the dashboard. */
    static FormsActivity dashboard() {
        TestSupport.loginAsVillage();
        App.getPreferenceHelper().putVillageConsentFlag("vcf");
        FormsActivity forms = Robolectric.buildActivity(FormsActivity.class).setup().get();
        TestSupport.waitFor(() -> true);
        return forms;
    }
}
