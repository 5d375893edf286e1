package com.ss.union.interactstory.community;

import static org.junit.Assert.assertTrue;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Community tab shows the server's circles, and its square the server's posts. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void communityTabShowsTheServersCirclesAndPosts() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));

        app.tap("社区");

        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Clockwork Heir fans"));

        app.tap("广场");
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("My theory after ending two."));
    }
}
