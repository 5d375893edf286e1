package com.ss.union.interactstory.bookshelf;

import static org.junit.Assert.assertTrue;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.utils.ISUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Bookshelf tab: a fiction added from its detail page is listed there, and edit mode removes it. */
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
        app.top().findViewById(R.id.collect_ll).performClick();
        app.top().finish();
        app.settle();

        app.tap(RuntimeEnvironment.getApplication().getString(R.string.l1_tab_book));

        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Letters to the Lighthouse"));

        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_shelf_edit));
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_shelf_all));
        app.tap("删除 (1)");
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_shelf_dialog_choice_yes));

        assertTrue(ISInterfaceProvider.getInterface().getBookShelf("").blockingFirst().getData().isEmpty());
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains(RuntimeEnvironment.getApplication().getString(R.string.is_shelf_no_book)));
    }
}
