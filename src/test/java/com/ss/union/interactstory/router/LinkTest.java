package com.ss.union.interactstory.router;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.detail.FictionDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app opened from links, as a browser opens them: the first after the splash, the next at once. */
@RunWith(RobolectricTestRunner.class)
public class LinkTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    private static AppDriver openLink(AppDriver app, String link) {
        RuntimeEnvironment.getApplication().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return app.settle();
    }

    @Test
    public void detailLinkOpensAfterTheSplashAndAStoryIntroLinkShowsItsDialog() {
        AppDriver app = openLink(new AppDriver(), "snssdk3031://page/detail?story_id=101");
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));

        assertTrue(String.valueOf(app.top()), app.top() instanceof FictionDetailActivity);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("The Clockwork Heir"));

        openLink(app, "snssdk3031://dialog/story_intro?story_id=103");

        String name = RuntimeEnvironment.getApplication().getString(R.string.is_channel_dialog_fiction_name, "Salt Road");
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains(name));
    }
}
