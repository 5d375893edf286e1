/*
 * Unlocks the debug tools from the About page and triggers the log upload. It then checks the
 * success toast, the time window the server kept and one uploaded file fetched back over HTTP. The
 * upload result is awaited by polling for the toast, not assumed to be ready right after the tap.
 */
package com.ss.union.interactstory.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The debug tools' log upload sends the last five days' log files to the server, which keeps them. */
@RunWith(RobolectricTestRunner.class)
public class LogUploadTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void theLogFilesOfTheLastFiveDaysAreKeptByTheServer() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        AppDriver app = new AppDriver().launch();
        app.tap(context.getString(R.string.is_i_agree));
        app.tap(context.getString(R.string.is_mine_i));
        app.click(R.id.setting_sv);
        app.tap(context.getString(R.string.is_mine_about));
        // The parent of the version label takes the clicks. Five clicks in a row are what this
        // test uses to reveal the debug tools.
        View background = (View) app.top().findViewById(R.id.version_tv).getParent();
        for (int tap = 0; tap < 5; tap++) {
            background.performClick();
        }
        app.settle();

        app.tap("上传日志");
        // Polls up to 20 times at 500 ms, about ten seconds in all, and settles the UI each round
        // until a toast appears. If none appears, reading the toast below fails.
        for (int wait = 0; wait < 20 && ShadowToast.getLatestToast() == null; wait++) {
            Thread.sleep(500);
            app.settle();
        }

        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.msg_tv);
        assertEquals("日志上传成功", toast.getText().toString());
        // StandInServer.kept gives what the server stored for log/upload as a JSON array; only the
        // first entry is checked.
        JsonArray uploads = JsonParser.parseString(StandInServer.kept("log/upload")).getAsJsonArray();
        JsonObject upload = uploads.get(0).getAsJsonObject();
        // end minus start must be exactly five days in seconds, 432000.
        assertEquals(TimeUnit.DAYS.toSeconds(5), upload.get("end").getAsLong() - upload.get("start").getAsLong());
        // File paths in the upload are relative, so the base URL from story.base.url is prefixed
        // before fetching.
        String file = System.getProperty("story.base.url") + upload.getAsJsonArray("files").get(0).getAsString();
        try (InputStream in = new URL(file).openStream()) {
            // The fetched file must decode as UTF-8 text containing at least one '/'.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("/"));
        }
    }
}
