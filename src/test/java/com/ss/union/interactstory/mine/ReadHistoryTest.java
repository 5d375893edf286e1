/*
 * Reports a play of fiction 101 on a fresh launch without logging in. It then checks the title on
 * the Mine tab and in the reading history, and deletes it through the history's edit mode. The
 * deletion is checked both in the server's play record and in the list's adapter.
 */
package com.ss.union.interactstory.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.router.SmartRouter;
import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.mine.activity.ReadHistoryActivity;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.model.User;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What was read shows on the Mine tab and in the reading history, and is deleted from there. */
@RunWith(RobolectricTestRunner.class)
public class ReadHistoryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void readFictionIsListedAndDeleted() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        AppDriver app = new AppDriver().launch();
        app.tap(res.getString(R.string.is_i_agree));
        // What the player reports when a fiction starts.
        ISUtils.reportPlayCount(101, "homepage");
        // Settling runs the work the play report queued before the Mine tab is opened.
        app.settle();

        app.tap(res.getString(R.string.is_mine_i));
        // The fiction just played shows on the Mine tab by its title.
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("The Clockwork Heir"));

        SmartRouter.buildRoute(app.top(), "//read/history").open();
        app.settle();
        assertTrue(String.valueOf(app.top()), app.top() instanceof ReadHistoryActivity);
        RecyclerView list = app.top().findViewById(R.id.rv_history);
        // The history holds one record, the fiction just played.
        assertEquals(1, list.getAdapter().getItemCount());

        // Edit mode lets rows be selected by tapping their titles.
        app.tap(res.getString(R.string.is_shelf_edit));
        app.tap("The Clockwork Heir");
        // The delete button's label carries the number of selected rows in parentheses, one here.
        app.tap(res.getString(R.string.is_shelf_delete) + " (1)");
        app.tap(res.getString(R.string.is_shelf_dialog_choice_yes));

        List<User.PlayRecordBean> records = ISInterfaceProvider.getInterface().getUserInfo().blockingFirst().getData().getPlay_record();
        // The server may return the play record as null or as an empty list; either means nothing
        // is left.
        assertTrue(String.valueOf(records), records == null || records.isEmpty());
        // The open list must drop the row too, without reopening the page.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
