/*
 * Launches the app fresh in each test and follows both branches of the consent dialog: agreeing
 * reaches MainActivity with the home feed, and refusing then giving up ends the process.
 * StandInServer.start returns early once started, so these tests share one server with the other
 * classes.
 */
package com.ss.union.interactstory;

import static org.junit.Assert.assertTrue;

import android.os.Process;

import com.ss.union.interactstory.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** The first run from the launcher: the consent dialog, then the main screen or the exit. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /**
     * Resolves a string resource, so taps follow the app's own labels.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void agreeingOpensTheMainScreenWithTheHomeFeed() {
        AppDriver app = new AppDriver().launch();
        assertTrue(app.top() instanceof SplashActivity);

        app.tap(text(R.string.is_i_agree));

        assertTrue(String.valueOf(app.top()), app.top() instanceof MainActivity);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("The Clockwork Heir"));
    }

    @Test
    public void refusingTwiceExitsTheApp() {
        AppDriver app = new AppDriver().launch();

        app.tap(text(R.string.is_i_disagree));
        app.tap(text(R.string.is_give_up));

        // ShadowProcess records the kill of the current pid instead of ending the JVM, so the test
        // can also check that no activity is left on top.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(app.top() == null);
    }
}
