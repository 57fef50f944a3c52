package com.elsazo.farmer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.modules.panihome.activities.PaniHomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Steps the farmer tests share: the way in from the home screen's form tile, the screen on top,
 * the last snackbar message, and switching the network off.
 */
final class FarmerSteps {

    static final String MOBILE = "9000000010";
    static final String PIN = "1234";

    private FarmerSteps() {
    }

    /** The activity the app started last, built and resumed; null when none was started. */
    static Activity nextActivity() {
        Intent[] next = new Intent[1];
        if (!TestSupport.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)) {
            return null;
        }
        try {
            Activity activity = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName())
                    .asSubclass(Activity.class), next[0]).setup().get();
            watchSnacks(activity);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Home screen's form tile with the farmer role stored: the farmer login screen. */
    static Activity openFarmerLogin() {
        App.getPreferenceHelper().putLoginAs("farmer");
        PaniHomeActivity home = Robolectric.buildActivity(PaniHomeActivity.class).setup().get();
        home.findViewById(R.id.layoutForm).performClick();
        return nextActivity();
    }

    /** Types mobile and PIN on the login screen and taps login. */
    static void typeLogin(Activity login, String mobile, String pin) {
        ((EditText) login.findViewById(R.id.edt_username)).setText(mobile);
        ((EditText) login.findViewById(R.id.edt_password)).setText(pin);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Logs the seeded farmer in, accepts the consent and returns the screen with the opening form. */
    static AppCompatActivity loginAsFarmer() {
        typeLogin(openFarmerLogin(), MOBILE, PIN);
        Activity consent = nextActivity();
        consent.findViewById(R.id.i_agree).performClick();
        AppCompatActivity main = (AppCompatActivity) nextActivity();
        pump(1500);
        return main;
    }

    /**
     * Registers a new farmer from the login screen's "register here" link (a farmer of its own,
     * so the records of other tests don't count), accepts the consent and returns the screen
     * with the opening form.
     */
    static AppCompatActivity registerNewFarmer() {
        Activity login = openFarmerLogin();
        TextView firstTime = login.findViewById(R.id.first_time_login);
        android.text.Spanned link = (android.text.Spanned) firstTime.getText();
        link.getSpans(0, link.length(), android.text.style.ClickableSpan.class)[0].onClick(firstTime);
        Activity reg = nextActivity();
        long n = System.nanoTime();
        register(reg, "farmer" + n % 1000000000, "Ram", "97" + String.format("%08d", n % 100000000), "1111", "1111");
        nextActivity().findViewById(R.id.i_agree).performClick();
        AppCompatActivity main = (AppCompatActivity) nextActivity();
        pump(1000);
        return main;
    }

    /** Fills the registration form and submits it. */
    static void register(Activity reg, String... values) {
        int[] ids = {R.id.edt_paani_username, R.id.edt_reg_username, R.id.edt_reg_mobile, R.id.edt_reg_password,
                R.id.edt_reg_conf_password};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) reg.findViewById(ids[i])).setText(values[i]);
        }
        reg.findViewById(R.id.btn_submit).performClick();
    }

    /** Picks the spinner item at the position on the fragment on top. */
    static void pick(AppCompatActivity activity, int id, int position) {
        ((android.widget.Spinner) top(activity).getView().findViewById(id)).setSelection(position);
        TestSupport.waitFor(() -> true);
    }

    /** The item view of the recycler's row at the position, laid out. */
    static View row(AppCompatActivity activity, int recyclerId, int position) {
        android.support.v7.widget.RecyclerView list = top(activity).getView().findViewById(recyclerId);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Number of rows of the recycler on the fragment on top. */
    static int rows(AppCompatActivity activity, int recyclerId) {
        android.support.v7.widget.RecyclerView list = top(activity).getView().findViewById(recyclerId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Waits until the reports started so far are written and their results are handed to the screen. */
    static void reportsDone() {
        java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        TestSupport.waitFor(done::get);
        TestSupport.waitFor(() -> true);
    }

    /** Runs the main looper for the given time, so the app's background calls are answered. */
    static void pump(long millis) {
        long end = System.currentTimeMillis() + millis;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end && TestSupport.serverIdle());
    }

    /** The fragment shown in the activity's fragment container. */
    static Fragment top(AppCompatActivity activity) {
        TestSupport.waitFor(() -> true);
        return activity.getSupportFragmentManager().findFragmentById(R.id.general_actions_fragment);
    }

    /** Clicks a view of the fragment on top and returns the fragment on top after it. */
    static Fragment click(AppCompatActivity activity, int id) {
        top(activity).getView().findViewById(id).performClick();
        return top(activity);
    }

    /** Sets the text of an edit field of the fragment on top. */
    static void type(AppCompatActivity activity, int id, String text) {
        ((EditText) top(activity).getView().findViewById(id)).setText(text);
    }

    /** Text of a view of the fragment on top. */
    static String text(AppCompatActivity activity, int id) {
        return ((TextView) top(activity).getView().findViewById(id)).getText().toString();
    }

    /**
     * Text of the last snackbar the activity showed since the last call, or "". Snackbars are
     * recorded when they are added to the screen, since a running banner animation moves the
     * host's clock past their timeout.
     */
    static String snack(Activity activity) {
        TestSupport.waitFor(() -> true);
        String last = SNACKS.remove(activity);
        return last == null ? "" : last;
    }

    private static final java.util.Map<Activity, String> SNACKS = new java.util.WeakHashMap<>();

    private static void watchSnacks(Activity activity) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).setOnHierarchyChangeListener(
                new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        TextView text = child.findViewById(R.id.snackbar_text);
                        if (text != null) {
                            SNACKS.put(activity, text.getText().toString());
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });
    }

    /** Takes the network away (or gives it back). */
    static void offline(boolean off) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (off) {
            shadowOf(cm).setActiveNetworkInfo(null);
        } else {
            shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                    android.net.NetworkInfo.State.CONNECTED));
        }
    }

    /** Taps the positive button of the dialog shown last. */
    static void confirm() {
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> true);
    }

    static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }
}
