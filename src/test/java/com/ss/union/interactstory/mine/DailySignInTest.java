package com.ss.union.interactstory.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.res.Resources;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen prompts the day's sign-in; signing in there is kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class DailySignInTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void promptedSignInIsKept() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // The phone permission was granted before, so the main screen goes on to its prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        AppDriver app = new AppDriver().launch();
        app.tap(res.getString(R.string.is_i_agree));

        app.tap(res.getString(R.string.is_mission_sign_in));
        assertEquals(1, ISInterfaceProvider.getInterface().getSignInTaskInfo().blockingFirst().getData()
                .getSignInModule().getWeekly_sign_in_tasks().getCumulative_sign_in_count());
        assertFalse(app.visibleTexts().contains(res.getString(R.string.is_mission_done_sign_in)));
    }
}
