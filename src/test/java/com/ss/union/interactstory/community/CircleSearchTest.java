package com.ss.union.interactstory.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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

/** Searching circles from the circle tab: typing suggests names, a suggestion lists the circles found and keeps them when the screen turns, loading more past them says there are no more, a search that finds none says so. */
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

        // Turned, the screen keeps the search and the circles it found.
        String searched = ((EditText) app.top().findViewById(R.id.search_input)).getText().toString();
        app.recreate();
        assertEquals(searched, ((EditText) app.top().findViewById(R.id.search_input)).getText().toString());
        assertTrue(app.textsIn(R.id.result_rv).toString(), app.textsIn(R.id.result_rv).contains("Lighthouse keepers"));

        // Loading more past the last page of circles ends at the footer's no-more text, the circles still listed.
        SmartRefreshLayout results = (SmartRefreshLayout) app.top().findViewById(R.id.result_rv).getParent();
        results.autoLoadMore();
        app.settle();
        assertEquals(RefreshState.None, results.getState());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.is_load_done),
                ((TextView) AppDriver.find(results, ISRefreshFooter.class).findViewById(R.id.loading_tv)).getText().toString());
        assertTrue(app.textsIn(R.id.result_rv).toString(), app.textsIn(R.id.result_rv).contains("Lighthouse keepers"));

        app.type(R.id.search_input, "Quasar");
        ((EditText) app.top().findViewById(R.id.search_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();

        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("没有找到相关圈子"));
    }
}
