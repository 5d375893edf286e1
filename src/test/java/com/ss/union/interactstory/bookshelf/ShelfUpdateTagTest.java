package com.ss.union.interactstory.bookshelf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.utils.ISUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Bookshelf's 更新 tag lists the shelved fictions updated since they were last read. */
@RunWith(RobolectricTestRunner.class)
public class ShelfUpdateTagTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** Both fictions are still running; only the seed's 102 has an update log entry. */
    @Test
    public void updateTagListsTheUpdatedFiction() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        // Finishing the detail page and settling puts the main screen back on top. The next
        // openFictionDetailById call and the later tab tap both start from it.
        for (long id : new long[]{102, 103}) {
            ISUtils.openFictionDetailById(app.top(), id, "homepage");
            app.settle();
            app.top().findViewById(R.id.collect_ll).performClick();
            app.top().finish();
            app.settle();
        }
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.l1_tab_book));
        // Checked before filtering, so the later absence of Salt Road comes from the 更新 tag and
        // not from a collect that failed.
        assertTrue(app.textsIn(R.id.fragment_container).toString(), app.textsIn(R.id.fragment_container).contains("Salt Road"));

        app.tap("更新");

        assertTrue(app.textsIn(R.id.fragment_container).toString(), app.textsIn(R.id.fragment_container).contains("Letters to the Lighthouse"));
        assertFalse(app.textsIn(R.id.fragment_container).toString(), app.textsIn(R.id.fragment_container).contains("Salt Road"));
    }
}
