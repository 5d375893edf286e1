/*
 * Walks the Home feed through the HomeFeed helper, one card kind at a time. Each card is scrolled
 * into view and its visible texts are checked against the seed. Then open taps the card, or a
 * child that tap finds, asserts which screen appears and finishes it, so the home activity is back
 * on top for the next card. Later steps reuse the same feed: they shelve two fictions from their
 * detail pages, pull to refresh and check the update card. Last, they set a last-read id and
 * recreate the activity to check that continue-read starts an outside package.
 */
package com.ss.union.interactstory.home;

import static com.ss.union.interactstory.home.HomeFeed.tap;
import static com.ss.union.interactstory.home.HomeFeed.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.core.AppContext;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.amway.AmwayWallActivity;
import com.ss.union.interactstory.base.CommonWebActivity;
import com.ss.union.interactstory.detail.FictionDetailActivity;
import com.ss.union.interactstory.itempage.FictionSeriesActivity;
import com.ss.union.interactstory.itempage.PreviewActivity;
import com.ss.union.interactstory.itempage.RecommendationActivity;
import com.ss.union.interactstory.ranking.RankingListNewActivity;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.interactstory.widget.banner.BannerLayout;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Home tab's cards, one of each kind, each showing the seed's content and opening its own screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedCardsTest {

    /**
     * Runs once, before the class's only test, so the server answers from the app's first launch
     * onward.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void everyCardShowsItsContentAndOpensItsScreen() {
        // Constructing HomeFeed launches the app and taps the agreement button, leaving the home
        // activity on top.
        HomeFeed feed = new HomeFeed();
        // The label is read from resources because several cards carry it; tap looks for it inside
        // one card only and returns that text's first clickable ancestor.
        String more = RuntimeEnvironment.getApplication().getString(R.string.is_detail_view_more);

        assertTrue(texts(feed.card("SINGLE")).contains("The Clockwork Heir"));
        feed.open(feed.card("SINGLE"), FictionDetailActivity.class, "The Clockwork Heir");
        List<String> ranking = texts(feed.card("RANKING"));
        assertTrue(ranking.toString(), ranking.containsAll(List.of("Hot", "New", "The Jade Court")));
        // Each tab's page shows its three rows whole.
        ViewGroup pages = feed.card("RANKING").findViewById(R.id.ranking_vp);
        // Only the pages currently attached as children of the pager are checked.
        for (int i = 0; i < pages.getChildCount(); i++) {
            RecyclerView rows = pages.getChildAt(i).findViewById(R.id.ranking_rv);
            assertEquals(3, rows.getChildCount());
            // The third row's bottom must not pass the list's height: a bottom of 300 in a
            // 300-high list passes, 301 fails, and the message shows both numbers.
            assertTrue(rows.getChildAt(2).getBottom() + " > " + rows.getHeight(), rows.getChildAt(2).getBottom() <= rows.getHeight());
        }
        feed.open(tap(feed.card("RANKING"), more), RankingListNewActivity.class, "Letters to the Lighthouse");
        assertTrue(texts(feed.card("AMWAY")).contains("The ending surprised me."));
        feed.open(tap(feed.card("AMWAY"), more), AmwayWallActivity.class, "The ending surprised me.");
        assertTrue(texts(feed.card("RECOMMENDATION")).containsAll(List.of("Recommended", "Salt Road", "The Night Ferry")));
        // After the change-batch click the card is fetched again, since card() scrolls and looks
        // up a fresh view holder rather than reusing the old view.
        tap(feed.card("RECOMMENDATION"), RuntimeEnvironment.getApplication().getString(R.string.is_home_change_batch)).performClick();
        assertTrue("the next four", texts(feed.card("RECOMMENDATION")).contains("Tower of Tides"));
        feed.open(tap(feed.card("RECOMMENDATION"), more), RecommendationActivity.class, "Salt Road");
        // assertEquals on the whole list pins both the texts and the depth-first order in which
        // texts walks the card's views.
        assertEquals(List.of("Coming soon", more, "Orbit Nine", "Nine days, one station, no way home."), texts(feed.card("PREVIEW")));
        feed.open(tap(feed.card("PREVIEW"), more), PreviewActivity.class, "Orbit Nine");
        assertTrue(texts(feed.card("SERIES")).containsAll(List.of("Gears and Stars", "The Clockwork Heir", "Orbit Nine")));
        feed.open(tap(feed.card("SERIES"), "Orbit Nine"), FictionDetailActivity.class, "Orbit Nine");
        List<String> trailers = texts(feed.card("VIDEO_SERIES"));
        assertTrue(trailers.toString(), trailers.containsAll(List.of("Trailers", "The Clockwork Heir", "Orbit Nine")));
        // The card's view is cast to RecyclerPlayer, and the tap goes to its play view rather than
        // to the card as a whole.
        feed.open(((RecyclerPlayer) feed.card("VIDEO_SERIES")).getPlayView(), FictionDetailActivity.class, "The Clockwork Heir");
        // Passing null skips the text check in open, so only the opened screen's type is asserted.
        feed.open(feed.card("EVENT"), CommonWebActivity.class, null);

        // The banner's second page is the seed's series.
        BannerLayout banner = feed.card("BANNER").findViewById(R.id.is_home_banner);
        // Position 2 is scrolled to and settled first, because findViewHolderForAdapterPosition
        // finds only holders that are already laid out.
        banner.getBannerRecycler().scrollToPosition(2);
        feed.app.settle();
        feed.open(banner.getBannerRecycler().findViewHolderForAdapterPosition(2).itemView, FictionSeriesActivity.class, "Orbit Nine");

        // A shelved fiction with news comes back, after a pull to refresh, as the update card right after the banner;
        // as on the shelf's 更新 tab, a finished one (The Clockwork Heir) is not news.
        feed.card("SINGLE").performClick();
        feed.app.settle().top().findViewById(R.id.collect_ll).performClick();
        feed.app.top().finish();
        ISUtils.openFictionDetailById(feed.app.settle().top(), 102, "homepage");
        feed.app.settle().top().findViewById(R.id.collect_ll).performClick();
        feed.app.top().finish();
        feed.app.settle();
        // autoRefresh starts the refresh as a pull would, and the settle lets the reload finish
        // before positions are read.
        feed.refreshLayout().autoRefresh();
        feed.app.settle();
        // Position 1 puts the update card directly after the card at position 0.
        assertEquals(1, feed.position("HOME_UPDATE", 0));
        List<String> update = texts(feed.card("HOME_UPDATE"));
        assertTrue(update.toString(), update.containsAll(List.of("Letters to the Lighthouse", "Letter 12")) && !update.contains("The Clockwork Heir"));
        feed.open(feed.card("HOME_UPDATE"), FictionDetailActivity.class, "Letters to the Lighthouse");

        // The last-read game's float window: continue reading opens its loading page, which starts the game.
        AppContext.getInstanceOrDefault().setLastReadId(107);
        // recreate rebuilds the activity so it reads the newly set last-read id; the continue-read
        // label must then be on screen for the tap to find it.
        feed.app.recreate().tap(RuntimeEnvironment.getApplication().getString(R.string.is_continue_read));
        // Passes if any intent recorded as started outside the app names the game's package.
        assertTrue(feed.app.startedOutside().toString(),
                feed.app.startedOutside().stream().anyMatch(intent -> "com.example.toweroftides".equals(intent.getPackage())));
    }
}
