package com.ss.union.interactstory.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.community.postdetail.PostDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A post's page lists its comments and a comment's replies; a reply sent there joins them; the post and a comment are liked. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aPostShowsItsRepliesAndANewOne() {
        String replyHere = RuntimeEnvironment.getApplication().getString(R.string.is_comment_editor_reply_hint);
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        app.tap("社区");
        app.tap("Clockwork Heir fans");
        app.tap("My theory after ending two.");
        assertTrue(app.textsIn(R.id.is_rv).toString(), app.textsIn(R.id.is_rv).contains("Ada is the real heir."));

        app.tap("Lantern：Then who wound it?");
        assertTrue(app.textsIn(R.id.is_reply_rl).toString(), app.textsIn(R.id.is_reply_rl).contains("Then who wound it?"));
        app.tap(replyHere);
        app.signIn("13800000002");
        app.tap(replyHere);
        // The soft keyboard opens (Robolectric has none): the activity tells the page, which shows the reply box.
        ((PostDetailActivity) app.top()).getMViewModel().replyPosted.setValue(true);
        app.type(R.id.is_comment_cv, "It wound itself.");
        app.tap("发送");

        assertTrue(app.textsIn(R.id.is_reply_rl).toString(), app.textsIn(R.id.is_reply_rl).contains("回复 Quill：It wound itself."));

        app.click(R.id.is_like_ll);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.msg_tv);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.is_like_suc), toast.getText().toString());
        // The first comment liked, then unliked: the second tap knows of the first one's answer.
        app.click(R.id.liked_iv);
        assertTrue(ISInterfaceProvider.getInterface().getRootComment(4, 0, 1, 20).blockingFirst().getData().getRootComment().isIs_liked());
        app.click(R.id.liked_iv);
        assertTrue(!ISInterfaceProvider.getInterface().getRootComment(4, 0, 1, 20).blockingFirst().getData().getRootComment().isIs_liked());
    }
}
