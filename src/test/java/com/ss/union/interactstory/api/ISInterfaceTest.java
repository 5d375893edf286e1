/*
 * Calls the API from ISInterfaceProvider directly, with no screen, blocking on the first emission
 * of each observable. The first test takes a fiction id from the first SINGLE card of the home
 * feed and fetches that fiction's detail. The second posts a comment on fiction 101 and reads it
 * back from the comment list, so it relies on the server keeping writes between calls.
 */
package com.ss.union.interactstory.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.ISInterface;
import com.ss.union.interactstory.model.comment.FictionCommentsPageModel;
import com.ss.union.model.FictionDetail;
import com.ss.union.model.comment.CommentsBean;
import com.ss.union.model.home.Card;
import com.ss.union.model.home.HomeNewModel;
import com.ss.union.net.model.ISResponse;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's API, as ISInterfaceProvider builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ISInterfaceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void homeFeedAndFictionDetailComeBackAsTheAppsModels() {
        ISInterface api = ISInterfaceProvider.getInterface();
        ISResponse<HomeNewModel> feed = api.getHomeFeedData("").blockingFirst();
        // Code 0 is treated as success here, as it is for the comment post below.
        assertEquals(0, feed.getCode());
        List<Card> cards = feed.getData().getCards();
        assertFalse(cards.isEmpty());
        // findFirst().get() throws if no card is SINGLE, and get(0) throws if that card has no
        // fictions; either failure fails the test.
        long id = cards.stream().filter(card -> "SINGLE".equals(card.card_type)).findFirst().get().getFictions().get(0).getId();

        ISResponse<FictionDetail> detail = api.getFictionDetail(id).blockingFirst();
        assertEquals(id, detail.getData().getId());
        assertFalse(detail.getData().getName().isEmpty());
    }

    @Test
    public void aPostedCommentIsListedByTheNextCall() {
        ISInterface api = ISInterfaceProvider.getInterface();
        assertEquals(0, api.postFictionComment(101, "a comment from the test").blockingFirst().getCode());

        ISResponse<FictionCommentsPageModel> page =
                api.getFictionCommentList(101, 1, 20, 0, "time", 0).blockingFirst();
        // The post counts as listed if any comment on the returned page has it as its root
        // content, at any position.
        boolean listed = false;
        for (CommentsBean bean : page.getData().getComments()) {
            listed |= "a comment from the test".equals(bean.getRootComment().getContent());
        }
        assertTrue(listed);
    }
}
