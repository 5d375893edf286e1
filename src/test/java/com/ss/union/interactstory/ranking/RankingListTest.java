/*
 * Drives the app through AppDriver, against the server that StandInServer.start() brings up, from
 * launch to the ranking page, and then checks what that page shows. Three checks follow in order:
 * the names in the first two rows, the state and footer text after a forced refresh, and the rules
 * text that appears after tapping the rules label.
 */
package com.ss.union.interactstory.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.ui.ISRefreshFooter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ranking page, opened as the home ranking card opens it: the hot list in play order, and its rules. */
@RunWith(RobolectricTestRunner.class)
public class RankingListTest {

    /**
     * Runs once before any test in the class, so the server is up before the app is launched.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void rankingPageListsFictionsByPlaysAndShowsItsRules() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        // The top activity is the context here; the list key is "hot" and the last argument is an
        // empty string.
        RankingListNewActivity.Companion.open(app.top(), "hot", "");
        app.settle();
        // The top activity is the failure message, so a failed check names what is on screen.
        assertTrue(String.valueOf(app.top()), app.top() instanceof RankingListNewActivity);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("New"));

        RecyclerView ranking = app.top().findViewById(R.id.ranking_rv);
        // Row 0 is the top row, so checking rows 0 and 1 in turn pins their order, not just that
        // both are listed.
        assertEquals("The Jade Court", ((TextView) ranking.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        assertEquals("Letters to the Lighthouse", ((TextView) ranking.getChildAt(1).findViewById(R.id.name_tv)).getText().toString());

        // A pull on the one-page list ends, the footer at its no-more text.
        SmartRefreshLayout list = (SmartRefreshLayout) ranking.getParent();
        // autoRefresh starts a refresh as a pull would. After settling, state None means the
        // refresh ended rather than stalling.
        list.autoRefresh();
        app.settle();
        assertEquals(RefreshState.None, list.getState());
        // The footer is found by its class under the refresh layout, and its loading_tv must show
        // the is_load_done string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.is_load_done),
                ((TextView) AppDriver.find(list, ISRefreshFooter.class).findViewById(R.id.loading_tv)).getText().toString());

        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_mission_rule));
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Fictions ranked by plays."));
    }
}
