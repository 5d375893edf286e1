package com.ss.union.interactstory.community;

import static org.junit.Assert.assertTrue;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Searching circles from the circle tab: typing suggests names, a suggestion lists the circles found. */
@RunWith(RobolectricTestRunner.class)
public class CircleSearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aSuggestedNameListsTheCircle() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        app.tap("社区");
        app.tap("圈子");
        app.tap("搜索");

        app.type(R.id.search_input, "Light");
        app.tap("Lighthouse keepers");

        assertTrue(app.textsIn(R.id.result_rv).toString(), app.textsIn(R.id.result_rv).contains("Lighthouse keepers"));
    }
}
