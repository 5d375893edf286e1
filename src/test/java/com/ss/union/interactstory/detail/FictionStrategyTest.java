/*
 * Opens the walkthrough page for fiction 101 at chapter 12 with the floatmenu source, the way the
 * player's menu starts it. It then checks the chapter list and the walkthrough text. Nothing is
 * tapped after the start, so the page must show the requested chapter's content by itself.
 */
package com.ss.union.interactstory.detail;

import static org.junit.Assert.assertTrue;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The walkthrough page (//fiction/strategy), opened as the player's menu opens it at a chapter: it lists the
 * fiction's chapters and shows that chapter's walkthrough.
 */
@RunWith(RobolectricTestRunner.class)
public class FictionStrategyTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void theWalkthroughPageShowsTheChaptersAndTheOneAsked() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        // Started from the activity on top after the consent tap. The list must still include The
        // gate, and the content must be that chapter's walkthrough.
        FictionStrategyActivity.start(app.top(), 101, "floatmenu", 12);
        app.settle();

        assertTrue(String.valueOf(app.top()), app.top() instanceof FictionStrategyActivity);
        assertTrue(app.textsIn(R.id.rv_strategy_title).toString(),
                app.textsIn(R.id.rv_strategy_title).contains("The gate"));
        assertTrue(app.textsIn(R.id.tv_strategy_content).toString(),
                app.textsIn(R.id.tv_strategy_content).contains("Wind the clock only after Ada joins you."));
    }
}
