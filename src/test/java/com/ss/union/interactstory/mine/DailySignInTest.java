/*
 * Logs a reader in by phone and taps the sign-in label on the main screen. The server's weekly
 * cumulative sign-in count must then be 1, and the done-sign-in label must not be on screen.
 */
package com.ss.union.interactstory.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.res.Resources;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.login.PhoneLoginTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Signing in brings up the day's sign-in prompt on the main screen; signing in there is kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class DailySignInTest {

    /**
     * Runs once before the test, so the server is up before the login.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void promptedSignInIsKept() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        AppDriver app = PhoneLoginTest.logInByPhone("13800000002");

        app.tap(res.getString(R.string.is_mission_sign_in));
        // The count is read straight from the server, so it shows the sign-in request was kept,
        // not only the screen's state.
        assertEquals(1, ISInterfaceProvider.getInterface().getSignInTaskInfo().blockingFirst().getData()
                .getSignInModule().getWeekly_sign_in_tasks().getCumulative_sign_in_count());
        assertFalse(app.visibleTexts().contains(res.getString(R.string.is_mission_done_sign_in)));
    }
}
