package com.ss.union.interactstory.creatorcenter;

import static org.junit.Assert.assertTrue;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.creator.CreatorDataTest;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** A contracted author's income page, from the creator centre's income entry. */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void incomePageShowsTheLatestMonthWithItsSources() {
        AppDriver app = CreatorDataTest.openCreatorCenter();

        app.tap("签约收益");

        assertTrue(String.valueOf(app.top()), app.top() instanceof IncomeActivity);
        // The seed's last month, March 2024, earned 520.00, 380.00 of it from works.
        assertTrue(app.visibleTexts().toString(),
                app.visibleTexts().containsAll(Arrays.asList("2024年03月", "520.00", "380.00元")));
        // The page's own event (its account and author state) names the page and its visit, to link it to the page before.
        String pageEvent = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventLogger")) {
            pageEvent = item.msg.contains("account_state=") && item.msg.contains("author_state=") ? item.msg : pageEvent;
        }
        assertTrue(pageEvent, pageEvent != null && pageEvent.contains("page_name=earn") && pageEvent.contains("page_uuid="));
    }
}
