package com.ss.union.interactstory.category;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Category tab: the server's tags, and a tag's fictions. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aTagListsItsFictions() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        app.tap("分类");
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Romance"));

        app.tap("Romance");

        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Letters to the Lighthouse"));
        assertFalse(app.visibleTexts().contains("Salt Road"));
    }
}
