/*
 * Opens fiction 101's detail page after the consent tap, taps the endings tab by its string
 * resource, and checks both the pager's position and the two ending titles shown inside
 * ending_view.
 */
package com.ss.union.interactstory.detail;

import static org.junit.Assert.assertEquals;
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

/** A released fiction's detail page has an endings tab; tapping it lists the fiction's endings. */
@RunWith(RobolectricTestRunner.class)
public class EndingsTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void theEndingsTabListsTheFictionsEndings() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        // The page is opened by fiction id from whatever activity is on top, with homepage as its
        // source.
        ISUtils.openFictionDetailById(app.top(), 101, "homepage");
        app.settle();

        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_detail_ending));

        // The endings tab is the pager's third page, index 2, so a tap that landed on another tab
        // fails here before the text check.
        assertEquals(2, ((FictionDetailActivity) app.top()).getViewPager().getCurrentItem());
        List<String> endings = app.textsIn(R.id.ending_view);
        assertTrue(endings.toString(), endings.contains("The clock strikes") && endings.contains("Rust and silence"));
    }
}
