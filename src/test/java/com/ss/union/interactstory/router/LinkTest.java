/*
 * Opens the app through VIEW intents as a browser does, and once through PushRouter, then checks
 * which page or dialog each link leads to. The first link reaches a driver that was never
 * launched, so the app starts from that link and the detail page appears only after the agreement
 * tap. Later links reach the running app. The checks read the visible texts, the content view's
 * texts, the latest toast and the ISEventUtils log.
 */
package com.ss.union.interactstory.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.detail.FictionDetailActivity;
import com.ss.union.interactstory.push.PushRouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The app opened from links, as a browser or a push opens them: the first after the splash, the next at once. */
@RunWith(RobolectricTestRunner.class)
public class LinkTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /**
     * Providers are created before each start. The intent carries BROWSABLE as a browser's does,
     * and NEW_TASK because it is started from the application context rather than from an
     * activity.
     */
    private static AppDriver openLink(AppDriver app, String link) {
        AppDriver.createProviders();
        RuntimeEnvironment.getApplication().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return app.settle();
    }

    @Test
    public void detailLinkOpensAfterTheSplashAndAStoryIntroLinkShowsItsDialog() {
        // The driver is not launched first, so the link itself starts the app.
        AppDriver app = openLink(new AppDriver(), "snssdk3031://page/detail?story_id=101");
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));

        assertTrue(String.valueOf(app.top()), app.top() instanceof FictionDetailActivity);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("The Clockwork Heir"));

        openLink(app, "snssdk3031://dialog/story_intro?story_id=103");

        // The expected text is the is_channel_dialog_fiction_name format filled with the fiction's
        // name, as the intro dialog for story 103 shows it.
        String name = RuntimeEnvironment.getApplication().getString(R.string.is_channel_dialog_fiction_name, "Salt Road");
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains(name));

        // A category link selects its tag: only that tag's fictions are listed.
        openLink(app, "snssdk3031://page/main/category?tag_id=13");
        // Only the top activity's content view is searched; tag 13 must list Orbit Nine and must
        // not list Salt Road.
        assertTrue(app.textsIn(android.R.id.content).toString(), app.textsIn(android.R.id.content).contains("Orbit Nine"));
        assertFalse(app.textsIn(android.R.id.content).toString(), app.textsIn(android.R.id.content).contains("Salt Road"));

        // A path with no page gives a toast, and that toast's custom view holds its message in
        // msg_tv.
        openLink(app, "snssdk3031://page/nowhere");
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.msg_tv);
        assertEquals("页面找不到啦～", toast.getText().toString());

        // A push's page link opens its page and is reported as the app's own.
        PushRouter.route(app.top(), Uri.parse("snssdk3031://page/detail?story_id=105"));
        app.settle();
        assertTrue(app.textsIn(android.R.id.content).toString(), app.textsIn(android.R.id.content).contains("Orbit Nine"));
        // The report is checked through Robolectric's captured log under the ISEventUtils tag,
        // which must contain target_type=snssdk.
        assertTrue(ShadowLog.getLogsForTag("ISEventUtils").toString(),
                ShadowLog.getLogsForTag("ISEventUtils").toString().contains("target_type=snssdk"));
    }
}
