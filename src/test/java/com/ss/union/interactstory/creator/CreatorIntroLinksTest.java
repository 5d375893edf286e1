package com.ss.union.interactstory.creator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.base.CommonWebActivity;
import com.ss.union.interactstory.creator.home.holder.TipsViewHolder;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A visitor's ways to becoming an author: Mine's become-a-creator row, the creator centre's contract benefits and tips card. */
@RunWith(RobolectricTestRunner.class)
public class CreatorIntroLinksTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aVisitorsCreatorIntroLinksOpenTheirPages() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_mine_i));

        app.tap("成为创作者，写你自己的互动故事");
        assertTrue(page(app), page(app).contains("<h1>Become a creator</h1>"));
        back(app);
        app.click(R.id.ll_creation);
        app.tap("签约福利");
        assertTrue(page(app), page(app).contains("<h1>Contract benefits</h1>"));
        back(app);
        RecyclerView.ViewHolder tips = ((RecyclerView) app.top().findViewById(R.id.is_amway_list_rv)).findViewHolderForAdapterPosition(0);
        assertTrue(String.valueOf(tips), tips instanceof TipsViewHolder);
        tips.itemView.performClick();
        app.settle();
        assertTrue(page(app), page(app).contains("<h1>Become a creator</h1>"));
    }

    private static void back(AppDriver app) {
        app.top().finish();
        app.settle();
    }

    /** The page the web screen on top loaded, as the stand-in serves it. */
    private static String page(AppDriver app) throws Exception {
        assertTrue(String.valueOf(app.top()), app.top() instanceof CommonWebActivity);
        ViewGroup container = app.top().findViewById(R.id.web_container);
        String url = shadowOf((WebView) container.getChildAt(0)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(System.getProperty("story.base.url") + "web/"));
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
