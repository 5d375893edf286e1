/*
 * Shelves fiction 102 from its detail page, goes back to the main screen and opens the Bookshelf
 * tab. It then shelves fiction 104 through the API behind the screen's back, so only a pull can
 * show it. After two pulls the list holds both fictions and the footer reads the load-done text.
 * Edit mode with select-all deletes both, and the test checks the server's shelf and the
 * empty-shelf text.
 */
package com.ss.union.interactstory.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.ui.ISRefreshFooter;
import com.ss.union.interactstory.utils.ISUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Bookshelf tab: a fiction added from its detail page is listed there, a pull lists the shelf anew, and edit mode removes them. */
@RunWith(RobolectricTestRunner.class)
public class BookshelfTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void shelfListsAFictionAddedFromItsDetailPageAndEditRemovesIt() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        ISUtils.openFictionDetailById(app.top(), 102, "homepage");
        app.settle();
        // Finishing the detail page after collecting leaves the main screen on top, so the tab tap
        // lands there.
        app.top().findViewById(R.id.collect_ll).performClick();
        app.top().finish();
        app.settle();

        app.tap(RuntimeEnvironment.getApplication().getString(R.string.l1_tab_book));

        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Letters to the Lighthouse"));

        // A pull lists what was shelved meanwhile; each pull ends, the footer at its no-more text.
        ISInterfaceProvider.getInterface().addToBookShelf(104).blockingFirst();
        SmartRefreshLayout shelf = AppDriver.findShown(app.top().getWindow().getDecorView(), SmartRefreshLayout.class);
        // A second pull checks that a repeated refresh also ends in RefreshState.None rather than
        // staying in a refreshing state.
        for (int pull = 0; pull < 2; pull++) {
            shelf.autoRefresh();
            app.settle();
            assertEquals(RefreshState.None, shelf.getState());
        }
        // Two items means 102 from the detail page and 104 from the API, each listed once even
        // after two pulls.
        assertEquals(2, ((RecyclerView) shelf.findViewById(R.id.book_rv)).getAdapter().getItemCount());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.is_load_done),
                ((TextView) AppDriver.find(shelf, ISRefreshFooter.class).findViewById(R.id.loading_tv)).getText().toString());

        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_shelf_edit));
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_shelf_all));
        // The delete label carries the number selected, so it reads (2) only once select-all has
        // picked both fictions.
        app.tap("删除 (2)");
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_shelf_dialog_choice_yes));

        assertTrue(ISInterfaceProvider.getInterface().getBookShelf("").blockingFirst().getData().isEmpty());
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains(RuntimeEnvironment.getApplication().getString(R.string.is_shelf_no_book)));
    }
}
