package com.ss.union.interactstory.community;

import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Searching circles from the circle tab: typing suggests names, a suggestion lists the circles found, a search that finds none says so. */
@RunWith(RobolectricTestRunner.class)
public class CircleSearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aSuggestedNameListsTheCircleAndANameWithNoMatchSaysSo() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        app.tap("社区");
        app.tap("圈子");
        app.tap("搜索");

        app.type(R.id.search_input, "Light");
        app.tap("Lighthouse keepers");

        assertTrue(app.textsIn(R.id.result_rv).toString(), app.textsIn(R.id.result_rv).contains("Lighthouse keepers"));

        app.type(R.id.search_input, "Quasar");
        ((EditText) app.top().findViewById(R.id.search_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();

        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("没有找到相关圈子"));
    }
}
