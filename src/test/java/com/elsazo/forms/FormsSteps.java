package com.elsazo.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.activity.FormsActivity;
import com.elsazo.activity.MainFragmentActivity;
import com.elsazo.modules.panihome.activities.VillageConsentFormActivity;
import com.elsazo.utils.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.OutputStream;
import java.time.Duration;

/**
 * Steps the forms tests share: from the login through the consent form to the dashboard, and
 * following the intents the screens start.
 */
final class FormsSteps {

    private FormsSteps() {
    }

    /** Logs in as the village user, gives consent and opens the dashboard. */
    static FormsActivity dashboard() {
        // A phone's shared storage is mounted.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Intent next = TestSupport.loginAsVillage();
        assertNotNull(next);
        if (next.getComponent().getClassName().equals(VillageConsentFormActivity.class.getName())) {
            VillageConsentFormActivity consent = open(next, VillageConsentFormActivity.class);
            ((EditText) consent.findViewById(R.id.edt_mobile_num)).setText("9000000001");
            ((CheckBox) consent.findViewById(R.id.i_agree)).setChecked(true);
            next = started();
        }
        return open(next, FormsActivity.class);
    }

    /** From the dashboard to the soil and water conservation menu. */
    static MainFragmentActivity soilWaterMenu() {
        return click(dashboard(), R.id.rl_mruda_jalsandharan_form, MainFragmentActivity.class);
    }

    /** The next intent an activity started, or null. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen the intent names, checking it is the expected one. */
    static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks a view and opens the screen it starts. */
    static <T extends Activity> T click(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        return open(started(), type);
    }

    /** Sets the text of an EditText of the screen. */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text a TextView of the screen shows. */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the last snackbar the screen showed, or null. */
    static String snack(Activity activity) {
        TestSupport.waitFor(() -> true);
        String[] last = new String[1];
        find(activity.getWindow().getDecorView(), last);
        return last[0];
    }

    private static void find(View v, String[] last) {
        if (v.getId() == R.id.snackbar_text) {
            last[0] = ((TextView) v).getText().toString();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), last);
            }
        }
    }

    /** Takes the device off the network, as the app's connectivity check sees it. */
    static void offline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** The view of a list row, scrolled into place. */
    static View row(android.support.v7.widget.RecyclerView recycler, int index) {
        recycler.scrollToPosition(index);
        assertTrue(TestSupport.waitFor(() -> recycler.findViewHolderForAdapterPosition(index) != null));
        return recycler.findViewHolderForAdapterPosition(index).itemView;
    }

    /** Answers yes to the confirmation dialog the screen shows. */
    static void confirm() {
        TestSupport.waitFor(() -> true);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /** Puts the device back on the network. */
    static void online() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
    }

    /**
     * Lets the screen's server calls finish (the progress dialog closes, and calls chained after it
     * close are answered) and its delayed refreshes run.
     */
    static void settle() {
        TestSupport.waitFor(() -> !Utils.isProgressShowing() && TestSupport.serverIdle());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.waitFor(() -> !Utils.isProgressShowing() && TestSupport.serverIdle());
    }

    /**
     * Takes a photo as the screen asks for it: the user grants camera and storage, the camera
     * writes its picture, the crop screen writes the cropped one; each answers RESULT_OK.
     */
    static void photo(Activity host, View button) {
        photo(host, button, true);
    }

    /** As above, but the user cancels the crop screen unless cropped. */
    static void photo(Activity host, View button, boolean cropped) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        button.performClick();
        answer(host, MediaStore.ACTION_IMAGE_CAPTURE, true);
        answer(host, null, cropped);
    }

    private static void answer(Activity host, String action, boolean ok) {
        ShadowActivity.IntentForResult asked;
        do {
            asked = shadowOf(host).getNextStartedActivityForResult();
        } while (asked != null && asked.requestCode < 0);
        assertNotNull("nothing asked for a picture", asked);
        if (action != null) {
            assertEquals(asked.intent.toString(), action, asked.intent.getAction());
        }
        Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(out);
        if (!ok) {
            shadowOf(host).receiveResult(asked.intent, Activity.RESULT_CANCELED, new Intent());
            return;
        }
        try (OutputStream os = host.getContentResolver().openOutputStream(out)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(host).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
        TestSupport.waitFor(() -> true);
    }
}
