/*
 * Opens fiction 106's detail page, starts watching, and types a barrage into the dialog that the
 * input bar opens, then sends it. It then asks the server for the barrages of video 7001. Each
 * barrage becomes "videoId: content", so the one expected string checks the video id, the text,
 * and that no other barrage came back.
 */
package com.ss.union.interactstory.interactvideo;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.model.danmaku.DanmaModel;
import com.ss.union.model.interactivevideo.VideoBarragesResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A barrage written while a video fiction plays is listed for its clip, as the clip's replay loads them. */
@RunWith(RobolectricTestRunner.class)
public class VideoBarrageTest {

    /**
     * Runs once before the test, so the server is up before the app launches.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void barrageSentInAClipIsListedForItsReplay() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        ISUtils.openFictionDetailById(app.top(), 106, "homepage");
        app.settle();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_detail_start_watch));

        app.click(R.id.layout_danmu_input);
        // getLatestDialog returns the most recently shown dialog, here the one the input bar's
        // click opened.
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.danma_edit_text);
        input.setText("Who is on the pier?");
        app.tap("发送");

        List<String> listed = new ArrayList<>();
        // Each node groups barrages under one video id, and the nested loops flatten them into one
        // list.
        for (VideoBarragesResponse.VideoBarrage node : ISInterfaceProvider.getInterface().getVideoBarrages(7001)
                .blockingFirst().getData().getVideoBarrages()) {
            for (DanmaModel barrage : node.getBarrages()) {
                listed.add(node.getVideoId() + ": " + barrage.getContent());
            }
        }
        // Comparing the whole list's string fails on a second barrage, another video id or a
        // changed text.
        assertEquals("[7001: Who is on the pier?]", listed.toString());
    }
}
