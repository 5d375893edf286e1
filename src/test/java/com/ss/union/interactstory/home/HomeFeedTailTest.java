/*
 * Scrolls the Home feed to its last card, triggers a load-more, and checks the cards appended
 * after the original count. The appended cards must be a title card, then common-feed cards whose
 * first fictions come in a fixed order, then the footer, whose more link must open the category
 * tab. The count taken before loading, before, is the index where the appended cards begin.
 */
package com.ss.union.interactstory.home;

import static com.ss.union.interactstory.home.HomeFeed.tap;
import static com.ss.union.interactstory.home.HomeFeed.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.model.home.Card;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Swiping to the end of the Home feed loads the tail: a title card, the category's fictions one a card, the footer to the categories. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTailTest {

    /**
     * Runs once before the test, so the server is up when the app launches.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void swipingToTheEndAddsTheTailPage() {
        HomeFeed feed = new HomeFeed();
        int before = feed.cards().size();

        // The list is first scrolled to its last card and settled, so the load-more starts from
        // the end as a swipe would.
        feed.list().scrollToPosition(before - 1);
        feed.app.settle();
        feed.refreshLayout().autoLoadMore();
        feed.app.settle();

        List<Card> cards = feed.cards();
        assertEquals("SINGLE_TITLE", cards.get(before).card_type);
        assertEquals("More stories", texts(feed.card("SINGLE_TITLE")).get(0));
        List<String> tail = new ArrayList<>();
        // The sublist from before + 1 to size - 1 skips the title card and the final footer. Every
        // card between them must be a common-feed card, and only its first fiction's name is
        // collected.
        for (Card card : cards.subList(before + 1, cards.size() - 1)) {
            assertEquals("COMMON_FEED", card.card_type);
            tail.add(card.fictions.get(0).getName());
        }
        assertEquals(List.of("The Clockwork Heir", "Salt Road", "Orbit Nine", "The Night Ferry", "Tower of Tides"), tail);
        // nth 1 picks the second common-feed card, which by the order above is Salt Road, and
        // checks that its view draws that name too.
        assertTrue(texts(feed.card("COMMON_FEED", 1)).contains("Salt Road"));
        assertEquals("the last page ends with the footer", "FOOTER", cards.get(cards.size() - 1).card_type);

        tap(feed.card("FOOTER"), RuntimeEnvironment.getApplication().getString(R.string.is_detail_view_more)).performClick();
        feed.app.settle();
        assertTrue("the footer leads to the category tab: " + feed.app.visibleTexts(), feed.app.visibleTexts().contains("Romance"));
    }
}
