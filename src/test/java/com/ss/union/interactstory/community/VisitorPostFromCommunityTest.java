package com.ss.union.interactstory.community;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.MainActivity;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A visitor publishes from the community tab and signs in when asked: the editor hands the post back to the tab, whose
 * lists take it in.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitorPostFromCommunityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void theTabsListsTakeInTheVisitorsPost() {
        // Phone access allowed already: a request the test would leave unanswered holds the main screen's fragment results.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        app.tap("社区");
        app.click(R.id.is_post_iv);
        app.tap("选择圈子");
        app.tap("Clockwork Heir fans");
        app.type(R.id.is_post_content, "Gears all the way down");
        app.tap("发布");
        app.signIn("13800000001");

        assertTrue(String.valueOf(app.top()), app.top() instanceof MainActivity);
        app.tap("最新");
        assertTrue(app.textsIn(R.id.community_vp).toString(), app.textsIn(R.id.community_vp).contains("Gears all the way down"));
    }
}
