package com.ss.union.interactstory.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Category tab's sort: 最热 lists the most played first, 最新 the newest first; 抢先看 lists the fictions not out yet. */
@RunWith(RobolectricTestRunner.class)
public class CategorySortTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void newestSortListsTheNewestFictionFirst() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        app.tap("分类");
        assertEquals("The Jade Court", firstFiction(app.visibleTexts(), "全部·最热"));

        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_category_filter_new));

        assertEquals("Tower of Tides", firstFiction(app.visibleTexts(), "全部·最新"));
        assertTrue(app.visibleTexts().indexOf("The Night Ferry") > app.visibleTexts().indexOf("Tower of Tides"));

        // The early-access filter keeps the 最新 sort already chosen, so the title gains a part and
        // reads 抢先看·全部·最新.
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_category_filter_early));

        assertEquals("Orbit Nine", firstFiction(app.visibleTexts(), "抢先看·全部·最新"));
        assertFalse(app.visibleTexts().toString(), app.visibleTexts().contains("Tower of Tides"));
    }

    /** The name shown first under the list's title. */
    private static String firstFiction(List<String> texts, String title) {
        // Relies on the first name following the title in view order. If the title is absent,
        // indexOf gives -1 and the first text on screen is returned instead.
        return texts.get(texts.indexOf(title) + 1);
    }
}
