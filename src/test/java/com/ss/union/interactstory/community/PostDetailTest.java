package com.ss.union.interactstory.community;

import static org.junit.Assert.assertTrue;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.community.postdetail.PostDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A post's page lists its replies; a reply sent there joins the list. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aPostShowsItsRepliesAndANewOne() {
        String writeHere = RuntimeEnvironment.getApplication().getString(R.string.is_comment_editor_hint);
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        app.tap("社区");
        app.tap("Clockwork Heir fans");
        app.tap("My theory after ending two.");
        assertTrue(app.textsIn(R.id.is_rv).toString(), app.textsIn(R.id.is_rv).contains("Ada is the real heir."));

        app.tap(writeHere);
        app.signIn("13800000002");
        app.tap(writeHere);
        // The soft keyboard opens (Robolectric has none): the activity tells the page, which shows the reply box.
        ((PostDetailActivity) app.top()).getMViewModel().replyPosted.setValue(true);
        app.type(R.id.is_comment_cv, "The clock stopped itself.");
        app.tap("发送");

        assertTrue(app.textsIn(R.id.is_rv).toString(), app.textsIn(R.id.is_rv).contains("The clock stopped itself."));
    }
}
