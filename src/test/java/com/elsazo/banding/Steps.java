package com.elsazo.banding;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.activity.FormsActivity;
import com.elsazo.activity.MainFragmentActivity;
import com.elsazo.utils.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Steps of the soil and water forms tests: village login, consent, the dashboard's mruda
 * jalsandharan tile, and reading what the screens show.
 */
final class Steps {

    static final String VILLAGE_ID = "a0V000000000000001";

    private Steps() {
    }

    /**
     * The snackbar queue is a static of the design library that outlives an earlier test's
     * activity, whose snackbar would stay "current" and hold back every new one.
     */
    static void freshSnackbars() throws Exception {
        Field manager = Class.forName("android.support.design.widget.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    /** Login, consent (when asked), dashboard, then the activity its mruda jalsandharan tile opens. */
    static MainFragmentActivity openSoilWaterForms() throws Exception {
        Intent next = TestSupport.loginAsVillage();
        if (!next.getComponent().getClassName().equals(FormsActivity.class.getName())) {
            Activity consent = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            ((EditText) consent.findViewById(R.id.edt_mobile_num)).setText("9000000099");
            ((CheckBox) consent.findViewById(R.id.i_agree)).setChecked(true);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        FormsActivity forms = Robolectric.buildActivity(FormsActivity.class, next).setup().get();
        settle();
        forms.findViewById(R.id.rl_mruda_jalsandharan_form).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainFragmentActivity mfa = Robolectric.buildActivity(MainFragmentActivity.class, intent).setup().get();
        settle();
        return mfa;
    }

    /**
     * Runs the looper until no Volley request is left. The looper runs only when a task is due:
     * idling also runs animation frames (the progress spinner's endless one), each moving the
     * clock, which would age the alerts and fire the screens' closing delay while waiting.
     */
    static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idle();
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            final int[] pending = {0};
            App.getInstance().getVolleyRequestQueue().cancelAll(r -> {
                pending[0]++;
                return false;
            });
            if (pending[0] == 0) break;
            if (!main.isIdle()) main.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        main.idle();
    }

    /** Snackbar texts added since the last click: a banner animation can run the clock past their timeout. */
    private static final List<String> SHOWN = new ArrayList<>();

    /** Clicks a view; a snackbar still up from an earlier step is let go, so this step's alert shows at once. */
    static void click(Activity a, int id) throws Exception {
        freshSnackbars();
        SHOWN.clear();
        ((ViewGroup) a.findViewById(android.R.id.content)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                collect(child, SHOWN);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // one frame first: data binding hands the views their listeners and values on a frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        a.findViewById(id).performClick();
        settle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Fragment shown(MainFragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.general_actions_fragment);
    }

    /**
     * Takes a photo through the screen's camera and crop flow: permissions and GPS on, the camera
     * answers, a small JPEG stands for the crop's output, the crop answers.
     */
    static void takePhoto(MainFragmentActivity a, int photoView) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        LocationManager lm = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        click(a, photoView);
        Intent camera = nextForResult(a, i -> MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction()));
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = nextForResult(a, i -> i.getComponent() != null && i.getComponent().getClassName().endsWith("CropImageActivity"));
        File out = new File(Utils.getExternalStoragePath() + "/Paani/picture_crop.jpg");
        try (FileOutputStream f = new FileOutputStream(out)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, f);
        }
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started for a result that matches (earlier starts of the test are passed over). */
    private static Intent nextForResult(Activity a, Predicate<Intent> which) {
        for (ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult(); next != null;
             next = shadowOf(a).getNextStartedActivityForResult()) {
            if (which.test(next.intent)) return next.intent;
        }
        throw new AssertionError("not started");
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static void online() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Waits out the screen's 400 ms closing delay. */
    static void closes() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    /** Whether the local table holds the row with this id, and whether it is marked synced (null: no row). */
    static Boolean synced(Uri table, String id) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(table, null, "id = ?", new String[]{id}, null)) {
            return c.moveToFirst() ? c.getInt(c.getColumnIndex("is_synced")) == 1 : null;
        }
    }

    static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** The row view at a position of a list, after laying the list out. */
    static View row(Activity a, int recycler, int position) {
        RecyclerView rv = a.findViewById(recycler);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, rv.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /** Texts of the snackbars shown so far (BaseActivity.showAlert). */
    static List<String> alerts(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    /**
     * Whether the screen shows this alert within 3 s; a snackbar shown while another is up waits
     * for the first one's dismissal.
     */
    static boolean alerted(Activity a, String text) {
        for (int i = 0; i < 60; i++) {
            if (SHOWN.contains(text) || alerts(a).contains(text)) return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return false;
    }

    private static void collect(View v, List<String> out) {
        if (v.getId() == R.id.snackbar_text) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
