package com.ss.union.interactstory.amway;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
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

/**
 * A load-more page that comes back empty keeps the recommendation wall in view, and a comment on the wall opens that
 * comment's page with its replies.
 */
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

        // Load-more as after a page that said it has more: the next page is empty.
        SmartRefreshLayout more = app.top().findViewById(R.id.refresh_layout);
        more.setNoMoreData(false);
        more.setEnableLoadMore(true);
        more.autoLoadMore();
        app.settle();
        assertFalse(app.visibleTexts().toString(), app.visibleTexts().contains(app.top().getString(R.string.is_amway_no_data)));
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("The ending surprised me."));

        wall.getChildAt(0).findViewById(R.id.is_item_recommend_content).performClick();
        app.settle();

        assertTrue(String.valueOf(app.top()), app.top() instanceof DoubleDeckCommentActivity);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Thank you for playing!"));
    }
}
