/*
 * Drives the home screen under Robolectric and checks what its tiles lead to. Every test starts
 * from a fresh PaniHomeActivity and clicks its tiles. It then checks which activity starts next,
 * what lands in shared preferences or the local database, and what the server store holds. Started
 * activities are read from the application shadow's queue, which next() polls until an intent
 * appears, so a server round trip before the start is awaited. Server records a test adds are
 * removed in a finally block. Switching to offline comes at the end of a test.
 */
package com.elsazo.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.activity.AboutPaaniActivity;
import com.elsazo.activity.FormsActivity;
import com.elsazo.activity.SahbhagiWhaActivity;
import com.elsazo.activity.SatyamevJayateActivity;
import com.elsazo.coachmark.ViewSelectionPrompt;
import com.elsazo.modules.jalsandharan.activities.JalSandharanActivity;
import com.elsazo.modules.login.activities.LoginActivity;
import com.elsazo.modules.panihome.activities.PaniHomeActivity;
import com.elsazo.modules.panihome.models.FilmBean;
import com.elsazo.modules.villagersIncome.login.FarmerLoginActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import stubs.server.StandInServer;

/**
 * Home screen jobs: the slideshow and the dashboard's coach mark, the version check before login,
 * the films before the jalsandharan screen, and the three information screens with their PDFs.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private Application app;
    /**
     * Built and set up in setUp right after TestSupport.fresh(), so each test clicks the tiles of
     * its own home screen.
     */
    private PaniHomeActivity home;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Runs before the home activity is built, so the activity is created on top of whatever
        // fresh() prepares; moving it after the build would change that order.
        TestSupport.fresh();
        app = RuntimeEnvironment.getApplication();
        home = Robolectric.buildActivity(PaniHomeActivity.class).setup().get();
    }

    /**
     * Polls the started-activity queue until an intent shows up. The one-element array lets the
     * lambda hand the intent out, because getNextStartedActivity removes it from the queue. If
     * waitFor gives up, the result is null and the caller's getComponent() fails the test.
     */
    private Intent next() {
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Counts ViewSelectionPrompt views attached directly to the activity's decor view, where the
     * coach mark is looked for; a prompt nested deeper would not be counted.
     */
    private static int prompts(FormsActivity forms) {
        ViewGroup decor = (ViewGroup) forms.getWindow().getDecorView();
        int n = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof ViewSelectionPrompt) n++;
        }
        return n;
    }

    @Test
    public void slideshowPagesOnItsTimerAndCoachMarkShowsOnce() {
        ViewPager pager = home.findViewById(R.id.mypager1);
        // The slideshow adapter is expected to hold eleven pages.
        assertEquals(11, pager.getAdapter().getCount());
        // first tick after 1 s shows slide 0, the next one 4 s later slide 1
        assertTrue(TestSupport.waitFor(() -> pager.getCurrentItem() == 1));

        // The first dashboard opened gets exactly one coach-mark prompt. A second FormsActivity
        // built later in the same test gets none, so the prompt counts as already shown.
        FormsActivity first = ShellSteps.dashboard();
        assertEquals(1, prompts(first));
        FormsActivity second = Robolectric.buildActivity(FormsActivity.class).setup().get();
        assertEquals(0, prompts(second));
    }

    @Test
    public void formTileChecksVersionThenOpensLogin() {
        // With the default login type the tile checks the app version with the server, stores 1
        // under app_version in Paani_SharedPref, then opens LoginActivity.
        home.findViewById(R.id.layoutForm).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("1", app.getSharedPreferences("Paani_SharedPref", 0).getAll().get("app_version"));

        // Setting the login type to farmer makes the same tile lead to FarmerLoginActivity
        // instead.
        App.getPreferenceHelper().putLoginAs("farmer");
        home.findViewById(R.id.layoutForm).performClick();
        assertEquals(FarmerLoginActivity.class.getName(), next().getComponent().getClassName());

        // a newer version on the server: the update dialog; "later" goes on to the login
        JsonObject newer = new JsonObject();
        newer.addProperty("Name", "Android");
        newer.addProperty("Version__c", "2");
        // Inserts a version record with Version__c 2, above the stored 1. Its Id is kept so the
        // finally block deletes it even when an assertion fails, leaving the store as the other
        // tests expect.
        String id = StandInServer.store().insert("AppVersion__c", newer).get("Id").getAsString();
        try {
            App.getPreferenceHelper().putLoginAs("village");
            home.findViewById(R.id.layoutForm).performClick();
            assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // While the update dialog is showing nothing has been started; only its negative
            // button goes on to the login screen.
            assertNull(shadowOf(app).getNextStartedActivity());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        } finally {
            StandInServer.store().delete("AppVersion__c", id);
        }

        // Offline the login screen starts at once without a version request, so the queue is read
        // directly rather than through next()'s polling.
        ShellSteps.offline();
        home.findViewById(R.id.layoutForm).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void jalsandharanTileStoresFilmsThenOpensScreen() {
        home.findViewById(R.id.jalsandharan).performClick();
        // The films are fetched and stored before JalSandharanActivity starts. The local count
        // must equal the server's Film__c list, and the first stored film is checked by name.
        assertEquals(JalSandharanActivity.class.getName(), next().getComponent().getClassName());
        List<FilmBean> films = App.getDBInstance().getAllFilms();
        assertEquals(StandInServer.store().list("Film__c").size(), films.size());
        assertEquals("Standin film", films.get(0).getName());

        // Offline the tile still opens the screen straight away, with no film download to wait
        // for.
        ShellSteps.offline();
        home.findViewById(R.id.jalsandharan).performClick();
        assertEquals(JalSandharanActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnHomeLeavesNoReceiverRegistered() {
        // Counts receivers before a second home screen exists. After a back press and full
        // teardown the count must be the same, so every receiver the screen registers has to be
        // unregistered by the time destroy ends.
        int before = shadowOf(app).getRegisteredReceivers().size();
        ActivityController<PaniHomeActivity> second = Robolectric.buildActivity(PaniHomeActivity.class).setup();
        second.get().onBackPressed();
        second.pause().stop().destroy();
        assertEquals(before, shadowOf(app).getRegisteredReceivers().size());
    }

    @Test
    public void satyamevJayateTimersStopWhenRotationRecreatesIt() {
        ActivityController<SatyamevJayateActivity> screen = Robolectric.buildActivity(SatyamevJayateActivity.class).setup();
        // Counts live timer threads once the screen is set up. After recreate() the total must
        // settle back to that number, so the destroyed instance's timers end instead of adding to
        // the new one's.
        long running = timers();
        screen.recreate();
        assertTrue(TestSupport.waitFor(() -> timers() == running));
    }

    /**
     * Counts live threads whose class is java.util.TimerThread, the thread behind each
     * java.util.Timer. It matches by class name because that class is package-private and cannot
     * be referenced.
     */
    private static long timers() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.isAlive() && t.getClass().getName().equals("java.util.TimerThread")).count();
    }

    @Test
    public void infoScreensOpenAndCardsOpenTheirPdfs() throws Exception {
        home.findViewById(R.id.aboutpaani).performClick();
        Intent about = next();
        assertEquals(AboutPaaniActivity.class.getName(), about.getComponent().getClassName());
        // Each info screen is built from the very intent its tile sent, so the toolbar title is
        // checked on the screen as the tile starts it.
        AboutPaaniActivity aboutScreen = Robolectric.buildActivity(AboutPaaniActivity.class, about).setup().get();
        assertEquals(ShellSteps.string(R.string.about_paani_title), ((TextView) aboutScreen.findViewById(R.id.toolbar_title)).getText().toString());

        home.findViewById(R.id.sahbhagiwha).performClick();
        Intent sahbhagi = next();
        assertEquals(SahbhagiWhaActivity.class.getName(), sahbhagi.getComponent().getClassName());
        SahbhagiWhaActivity sahbhagiScreen = Robolectric.buildActivity(SahbhagiWhaActivity.class, sahbhagi).setup().get();
        assertEquals(ShellSteps.string(R.string.sahbhagi_wha_title), ((TextView) sahbhagiScreen.findViewById(R.id.toolbar_title)).getText().toString());

        home.findViewById(R.id.satyamevjayate).performClick();
        Intent satyamev = next();
        SatyamevJayateActivity screen = Robolectric.buildActivity(SatyamevJayateActivity.class, satyamev).setup().get();
        // Both pagers on this screen hold four pages, and the name field must not be empty.
        assertEquals(4, ((ViewPager) screen.findViewById(R.id.mypager1)).getAdapter().getCount());
        assertEquals(4, ((ViewPager) screen.findViewById(R.id.talukapager1)).getAdapter().getCount());
        assertFalse(((TextView) screen.findViewById(R.id.name)).getText().toString().isEmpty());

        // ShellSteps.pdfViewer() is called before the card clicks. Each card must then send an
        // ACTION_VIEW intent whose data ends with its PDF name, and leave a non-empty copy under
        // files/File/ with that name.
        ShellSteps.pdfViewer();
        int[] cards = {R.id.cardNiyam, R.id.cardApplication, R.id.cardWaterstructureParameters,
                R.id.cardSpardepurviKame, R.id.cardFarmerLoginGuide};
        String[] pdfs = {"watercuprulesfinal.pdf", "FinalWaterCupRatingSystem.pdf", "Parametersofwaterstructures_2019.pdf",
                "FinalWaterCupCalendar.pdf", "FarmerLoginAppGuide.pdf"};
        // cards and pdfs are parallel arrays: index i pairs a card id with the PDF it must open.
        // Reordering one without the other breaks the loop.
        for (int i = 0; i < cards.length; i++) {
            screen.findViewById(cards[i]).performClick();
            Intent view = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertTrue(view.getData().toString().endsWith(pdfs[i]));
            File copy = new File(screen.getFilesDir(), "File/" + pdfs[i]);
            assertTrue(copy.length() > 0);
        }
    }
}
