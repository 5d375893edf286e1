/*
 * Opens fiction 101's detail, starts reading, sends a barrage from the menu's dialog, then reads
 * the server's barrage list through the app's API interface. It then taps the drawn barrage twice
 * with synthetic touches, once at its centre and once just right of it, and checks the server's
 * like count. shownAt reads the drawn rectangle by reflection and runs before each tap.
 */
package com.ss.union.interactstory.danmaku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.ixigua.common.meteor.DanmakuView;
import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.model.danmaku.ContentWithDanma;
import com.ss.union.model.danmaku.DanmaModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A barrage written from the reading player's floating menu is kept by the server with the story text it was sent at, and liked there. */
@RunWith(RobolectricTestRunner.class)
public class FictionBarrageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void barrageSentWhileReadingIsListedForTheFiction() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        ISUtils.openFictionDetailById(app.top(), 101, "homepage");
        app.settle();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_detail_start_read));
        app.callFromEngine("{\"func\":\"recordIsOpenedWork\",\"params\":{}}");

        app.tap("发弹幕");
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.danma_edit_text);
        input.setText("Mind the gears!");
        app.tap("发送");

        List<String> sent = new ArrayList<>();
        // blockingFirst waits for the first response. Barrages of every content node are flattened
        // into one list, so the string compare below also rules out extra barrages.
        for (ContentWithDanma node : ISInterfaceProvider.getInterface().getFictionDanmaList(101).blockingFirst()
                .getData().getContentWithDanmaList()) {
            for (DanmaModel barrage : node.getDanmaModelList()) {
                sent.add(barrage.getContent());
            }
        }
        assertEquals("[Mind the gears!]", sent.toString());
        // Sending is also expected to close the input dialog.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // The barrage shows on the page: a tap selects it, a tap on the like icon after its text likes it.
        DanmakuView barrages = AppDriver.find(app.top().getWindow().getDecorView(), DanmakuView.class);
        // A copy, so both tap points stay put even if the entry's own rectangle changes on later
        // draws.
        RectF shown = new RectF(shownAt(barrages));
        tapAt(app, barrages, shown.centerX(), shown.centerY());
        // The second tap lands 2 dp right of the text's rectangle; at density 2.0 that is 4 px
        // beyond shown.right.
        tapAt(app, barrages, shown.right + 2 * barrages.getResources().getDisplayMetrics().density, shown.centerY());

        DanmaModel liked = ISInterfaceProvider.getInterface().getFictionDanmaList(101).blockingFirst().getData()
                .getContentWithDanmaList().get(0).getDanmaModelList().get(0);
        assertEquals(1, liked.getLikeCount());
    }

    /** Where the stand-in barrage view last drew its one barrage. */
    private static RectF shownAt(DanmakuView view) throws Exception {
        // Drawing into an off-screen bitmap of the view's size runs the view's draw pass before
        // the entry is read.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        Field entries = view.getController().getClass().getDeclaredField("entries");
        entries.setAccessible(true);
        // Only the first entry is read, since one barrage was sent.
        Object entry = ((List<?>) entries.get(view.getController())).get(0);
        Field rect = entry.getClass().getDeclaredField("rect");
        rect.setAccessible(true);
        return (RectF) rect.get(entry);
    }

    private static void tapAt(AppDriver app, DanmakuView view, float x, float y) throws Exception {
        shownAt(view);
        long now = SystemClock.uptimeMillis();
        // Only a down event is dispatched, with equal down and event times, and settle then runs
        // what it posted.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        app.settle();
    }
}
