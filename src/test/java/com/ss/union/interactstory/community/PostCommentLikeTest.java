package com.ss.union.interactstory.community;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.comment.stat.CommentTextUtils;
import com.ss.union.interactstory.community.postdetail.PostDetailActivity;
import com.ss.union.login.PhoneLoginTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Liking a comment on a post counts on the server: the post's page, opened again, shows the like; a count shown in thousands counts on. */
@RunWith(RobolectricTestRunner.class)
public class PostCommentLikeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aLikedPostCommentKeepsItsLike() {
        AppDriver app = PhoneLoginTest.logInByPhone("13800000001");
        app.tap("社区");
        app.tap("Clockwork Heir fans");
        app.tap("My theory after ending two.");
        row(app, "Ada is the real heir.").findViewById(R.id.liked_iv).performClick();
        app.settle();
        app.top().finish();
        app.settle();

        PostDetailActivity.startPostDetailActivity(app.top(), 201, "circle");
        app.settle();

        assertEquals("1", ((TextView) row(app, "Ada is the real heir.").findViewById(R.id.liked_tv)).getText().toString());

        // A comment whose count shows in thousands counts on from that count, not from its label.
        PostDetailActivity.startPostDetailActivity(app.top(), 202, "circle");
        app.settle();
        row(app, "Read it to the whole harbour.").findViewById(R.id.liked_iv).performClick();
        app.settle();
        assertEquals(CommentTextUtils.formatLikes(app.top(), 10000),
                ((TextView) row(app, "Read it to the whole harbour.").findViewById(R.id.liked_tv)).getText().toString());
    }

    /** The comment row on the post's page that shows this text. */
    private static View row(AppDriver app, String content) {
        RecyclerView list = app.top().findViewById(R.id.is_rv);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.content_tv);
            if (text != null && content.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new IllegalStateException("no comment " + content);
    }
}
