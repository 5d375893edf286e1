/*
 * Launches the app, accepts the agreement and opens fiction 101's detail page. A reply line shown
 * under a comment there is tapped to open DoubleDeckCommentActivity, whose reply list must hold
 * the reply's author and text.
 */
package com.ss.union.interactstory.comment;

import static org.junit.Assert.assertTrue;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.utils.ISUtils;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A reply under a comment on the detail page opens the comment's replies page, which lists its replies. */
@RunWith(RobolectricTestRunner.class)
public class CommentRepliesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void theRepliesPageListsTheCommentsReplies() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        ISUtils.openFictionDetailById(app.top(), 101, "homepage");
        app.settle();

        // The detail page shows a reply as author and text joined by a full-width colon, so the
        // tap must match that exact string.
        app.tap("Quill：Thank you for playing!");

        assertTrue(String.valueOf(app.top()), app.top() instanceof DoubleDeckCommentActivity);
        // On the replies page the author and the text are separate views, so each is looked for on
        // its own.
        List<String> replies = app.textsIn(R.id.is_double_deck_rv_view);
        assertTrue(replies.toString(), replies.contains("Quill") && replies.contains("Thank you for playing!"));
    }
}
