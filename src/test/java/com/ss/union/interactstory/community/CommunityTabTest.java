package com.ss.union.interactstory.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.base.CommonWebActivity;
import com.ss.union.model.core.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Community tab shows the server's circles, and its square the server's banners, each opening its page, and posts:
 * 最热 hottest first, 最新 latest reply first.
 */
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
        ViewPager2 banners = AppDriver.find(app.top().findViewById(R.id.square_tab_banner), ViewPager2.class);
        String[] pages = {"web/creator/notices/1", "web/creator/notices/2"};
        for (int i = 1; i <= 2; i++) {
            View banner = null; // the banner plays on by itself: wait for banner i to show
            for (int tick = 0; banner == null && tick < 100; tick++) {
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                RecyclerView.ViewHolder shown = ((RecyclerView) banners.getChildAt(0)).findViewHolderForAdapterPosition(banners.getCurrentItem());
                banner = shown != null && shown.itemView.isShown() && ((Banner) shown.itemView.getTag()).getId() == i ? shown.itemView : null;
            }
            assertNotNull("banner " + i, banner);
            banner.performClick();
            app.settle();
            assertTrue(String.valueOf(app.top()), app.top() instanceof CommonWebActivity);
            WebView page = (WebView) ((ViewGroup) app.top().findViewById(R.id.web_container)).getChildAt(0);
            assertEquals(System.getProperty("story.base.url") + pages[i - 1], shadowOf(page).getLastLoadedUrl());
            app.top().finish();
            app.settle();
        }
        // The square opens on 最热; the page shows its first post only.
        List<String> hot = pageInView(app);
        assertTrue(hot.toString(), hot.contains("My theory after ending two."));

        app.tap("最新");
        List<String> latest = pageInView(app);
        assertTrue(latest.toString(), latest.contains("I sketch every ending before the first line."));
    }

    /** The texts of the square's page in view; the pager keeps the other page laid out beside it. */
    private static List<String> pageInView(AppDriver app) {
        ViewGroup pager = app.top().findViewById(R.id.square_vp);
        // As the next frame drawn does: ends the pager's scroll to the tab tapped.
        pager.computeScroll();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return texts(page, new ArrayList<>());
            }
        }
        throw new AssertionError("no square page in view");
    }

    private static List<String> texts(View view, List<String> texts) {
        if (view.isShown() && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }
}
