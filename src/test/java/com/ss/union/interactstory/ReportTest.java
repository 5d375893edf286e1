/*
 * Drives the app from the consent dialog to a report on user 2's profile, then checks the JSON
 * that StandInServer kept for the report's path. Each step acts on whatever screen the previous
 * one left on top.
 */
package com.ss.union.interactstory;

import static org.junit.Assert.assertTrue;

import com.ss.union.interactstory.userprofile.UserProfileActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reporting a user from the profile page's menu: a reason and a note, kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void reportFromAProfileIsKeptByTheServer() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        // User id 2 here is the value the kept report must carry as item_id.
        UserProfileActivity.start(app.top(), 2, "comment");
        app.settle();

        app.click(R.id.iv_more_operate);
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_mine_report));
        assertTrue(String.valueOf(app.top()), app.top() instanceof ReportActivity);

        app.tap("冒充他人");
        app.type(R.id.et_input, "Signs as another writer");
        app.click(R.id.btn_submit);

        // Each expected field is matched as a raw substring with no space after the colon, so key
        // order doesn't matter but the JSON's exact spacing does.
        String kept = StandInServer.kept("v2/platform/content/expose");
        for (String field : new String[]{"\"item_type\":\"USER\"", "\"item_id\":\"2\"", "\"expose_type\":\"冒充他人\"",
                "\"opinion\":\"Signs as another writer\""}) {
            assertTrue(kept, kept.contains(field));
        }
    }
}
