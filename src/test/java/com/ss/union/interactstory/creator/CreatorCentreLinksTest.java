/*
 * Signs in as an author, opens the creator centre and taps each entry in turn, checking which
 * screen comes up and, for web screens, the HTML behind the loaded URL. Every entry is followed by
 * back, which finishes the top activity and settles so the centre is on top again before the next
 * tap. page fetches the loaded URL itself from the server the class starts.
 */
package com.ss.union.interactstory.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.base.CommonWebActivity;
import com.ss.union.interactstory.base.FictionPreviewActivity;
import com.ss.union.interactstory.community.circle.CircleDetailActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The creator centre's entries: the authors' circle, the tools page, a notice's and a course's pages, a draft's preview. */
@RunWith(RobolectricTestRunner.class)
public class CreatorCentreLinksTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void entriesOpenTheirPages() throws Exception {
        AppDriver app = CreatorDataTest.openCreatorCenter();
        app.tap("作者圈子");
        assertTrue(String.valueOf(app.top()), app.top() instanceof CircleDetailActivity);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Authors' corner"));
        back(app);

        app.tap("创作工具");
        assertTrue(page(app), page(app).contains("<h1>Story editor</h1>"));
        back(app);
        app.tap("Spring writing contest");
        assertTrue(page(app), page(app).contains("<h1>Spring writing contest</h1>"));
        back(app);
        app.tap("作品管理");
        app.tap("预览草稿");
        assertTrue(String.valueOf(app.top()), app.top() instanceof FictionPreviewActivity);
        // The preview gets its size as intent extras, and 0 is the default, so a missing extra
        // fails as 0 rather than throwing.
        assertEquals(720, app.top().getIntent().getIntExtra("width", 0));
        assertEquals(1280, app.top().getIntent().getIntExtra("height", 0));
        // Two backs, one for the preview and one for the works management screen, leave the centre
        // on top.
        back(app);
        back(app);
        RecyclerView centre = app.top().findViewById(R.id.is_amway_list_rv);
        // The list only lays out rows near the visible area, so it is scrolled to the
        // second-to-last position to bring the course row within reach of tap; with 8 items that
        // is position 6.
        centre.scrollToPosition(centre.getAdapter().getItemCount() - 2); // the college, above the cases
        app.settle();
        app.tap("Your first branching story");
        assertTrue(page(app), page(app).contains("<h1>Your first branching story</h1>"));
    }

    static void back(AppDriver app) {
        app.top().finish();
        app.settle();
    }

    /** The page the web screen on top loaded, as the stand-in serves it. */
    static String page(AppDriver app) throws Exception {
        assertTrue(String.valueOf(app.top()), app.top() instanceof CommonWebActivity);
        ViewGroup container = app.top().findViewById(R.id.web_container);
        String url = shadowOf((WebView) container.getChildAt(0)).getLastLoadedUrl();
        // The URL must sit under the web/ path of the story.base.url system property, so the fetch
        // below reads the started server's page.
        assertTrue(url, url.startsWith(System.getProperty("story.base.url") + "web/"));
        // try-with-resources closes the stream, and readAllBytes reads the whole body, which is
        // decoded as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
