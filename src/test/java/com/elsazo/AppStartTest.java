/*
 * Runs one Robolectric launch scenario. fresh() resets shared static state before the test. The
 * test then resolves the launcher intent, builds the splash from it and advances the main looper's
 * clock. It builds the home screen from the intent the splash started.
 */
package com.elsazo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elsazo.activity.SplashActivity;
import com.elsazo.modules.panihome.activities.PaniHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app starts from its launcher, the splash hands over to the home screen, and the home screen
 * shows its five tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void fresh() throws ReflectiveOperationException {
        TestSupport.fresh();
    }

    @Test
    public void splashHandsOverToHomeWithFiveTiles() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms that the launcher targets the splash before the splash is built from that
        // intent.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Three seconds of looper time let a delayed start of the next screen run; a longer delay
        // leaves no started intent and the next line fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PaniHomeActivity.class.getName(), next.getComponent().getClassName());

        PaniHomeActivity home = Robolectric.buildActivity(PaniHomeActivity.class, next).setup().get();
        int[] tiles = {R.id.layoutForm, R.id.satyamevjayate, R.id.aboutpaani, R.id.jalsandharan, R.id.sahbhagiwha};
        for (int id : tiles) {
            // Each tile must exist and be visible; a missing id fails with a NullPointerException.
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
    }
}
