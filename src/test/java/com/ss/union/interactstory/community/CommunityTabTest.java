package com.ss.union.interactstory.community;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The Community tab shows the server's circles, and its square the server's posts: 最热 hottest first, 最新 latest reply first. */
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
