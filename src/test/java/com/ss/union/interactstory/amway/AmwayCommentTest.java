package com.ss.union.interactstory.amway;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.core.intent.UrlRouter;
import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.comment.DoubleDeckCommentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A comment on the recommendation wall opens that comment's page with its replies. */
@RunWith(RobolectricTestRunner.class)
public class AmwayCommentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void wallCommentOpensItsReplies() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        UrlRouter.openUrl(app.top(), "snssdk3031://amway/amway");
        app.settle();
        RecyclerView wall = app.top().findViewById(R.id.is_amway_list_rv);

        wall.getChildAt(0).findViewById(R.id.is_item_recommend_content).performClick();
        app.settle();

        assertTrue(String.valueOf(app.top()), app.top() instanceof DoubleDeckCommentActivity);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Thank you for playing!"));
    }
}
