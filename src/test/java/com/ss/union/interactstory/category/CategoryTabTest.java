package com.ss.union.interactstory.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.ui.ISRefreshFooter;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Category tab: the server's tags, a tag's fictions, and its list's load-more and pull. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aTagListsItsFictions() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        app.tap("分类");
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Romance"));

        app.tap("Romance");

        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Letters to the Lighthouse"));
        assertFalse(app.visibleTexts().contains("Salt Road"));

        // The list's load-more, as a drag past its end starts it, asks for the next page: past the last one it ends
        // at the footer's no-more text. Its pull asks for the first page again, and the list loads more once more.
        SmartRefreshLayout list = AppDriver.findShown(app.top().getWindow().getDecorView(), SmartRefreshLayout.class);
        CategoryFragment category = FragmentManager.findFragment(list);
        TextView footer = AppDriver.find(list, ISRefreshFooter.class).findViewById(R.id.loading_tv);
        for (int round = 0; round < 2; round++) {
            list.autoLoadMore();
            app.settle();
            assertEquals(2, field(CategoryFragment.class, category, "page"));
            assertEquals(RefreshState.None, list.getState());
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.is_load_done), footer.getText().toString());
            list.autoRefresh();
            app.settle();
            assertEquals(1, field(CategoryFragment.class, category, "page"));
            assertEquals(RefreshState.None, list.getState());
        }
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Letters to the Lighthouse"));
    }

    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
