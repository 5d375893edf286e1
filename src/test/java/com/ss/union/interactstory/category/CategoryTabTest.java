package com.ss.union.interactstory.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Category tab: the server's tags, a tag's fictions, and a pull that reloads them. */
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

        // A pull runs the list's refresh, which reloads the first page and ends the pull.
        SmartRefreshLayout list = shownList(app.top().getWindow().getDecorView());
        list.autoRefresh();
        app.settle();

        assertEquals(RefreshState.None, list.getState());
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Letters to the Lighthouse"));
    }

    private static SmartRefreshLayout shownList(View view) {
        if (view instanceof SmartRefreshLayout && view.isShown()) {
            return (SmartRefreshLayout) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SmartRefreshLayout found = shownList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
