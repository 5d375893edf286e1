package com.ss.union.interactstory.interactvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.interactstory.video.layer.toolbar.DefaultToolbarLayout;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A video fiction started from its detail page: its first clip, its choices, the chosen clip, the ending page. */
@RunWith(RobolectricTestRunner.class)
public class InteractiveVideoPlayerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Lets the clip on screen play to its end. */
    private static void playClip(AppDriver app) {
        shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.SECONDS);
        app.settle();
    }

    private static String latestToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.msg_tv)).getText().toString();
    }

    @Test
    public void startWatchingPlaysTheFirstClipThenItsChoicesThenTheChosenClipAndTheEnding() {
        AppDriver app = new AppDriver().launch();
        app.tap(text(R.string.is_i_agree));
        ISUtils.openFictionDetailById(app.top(), 106, "homepage");
        app.settle();
        // The page's trailer plays under its toolbar, with neither the play button nor the cover over it.
        DefaultToolbarLayout toolbar = AppDriver.find(app.top().getWindow().getDecorView(), DefaultToolbarLayout.class);
        assertEquals(View.GONE, toolbar.findViewById(R.id.play_btn).getVisibility());
        assertEquals(View.GONE, toolbar.findViewById(R.id.cover_iv).getVisibility());
        app.tap(text(R.string.is_detail_start_watch));
        Activity player = app.top();
        assertTrue(String.valueOf(player), player instanceof InteractiveVideoPlayerActivity);
        SimpleMediaView video = player.findViewById(R.id.video_view);
        assertTrue(video.isPlaying());

        playClip(app);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Let the stranger board"));
        app.tap("Sail alone");
        assertTrue(video.isPlaying());

        playClip(app);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("重播"));
        String saved = ISInterfaceProvider.getInterface().getVideoArchive(106).blockingFirst().getData();
        assertTrue(saved, saved.contains("9003"));

        // The favour button puts the fiction on the shelf, then takes it off again.
        app.click(R.id.layout_favor);
        assertEquals(text(R.string.is_shelf_add_suc), latestToast());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS); // one toast each 2 s at most
        app.click(R.id.layout_favor);
        assertEquals(text(R.string.is_shelf_remove_suc), latestToast());

        app.tap("评论");
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("抢沙发"));

        // Reopened, the page plays its trailer three seconds, then the player goes on from where the trailer stopped.
        ISUtils.openFictionDetailById(app.top(), 106, "homepage");
        app.settle();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        app.settle();
        assertTrue(String.valueOf(app.top()), app.top() instanceof InteractiveVideoPlayerActivity);
        long from = ((SimpleMediaView) app.top().findViewById(R.id.video_view)).playEntity().c();
        assertTrue(String.valueOf(from), from >= 3000);
    }
}
