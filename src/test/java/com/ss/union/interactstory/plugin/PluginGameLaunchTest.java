package com.ss.union.interactstory.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.MainActivity;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.download.PluginFictionsManager;
import com.ss.union.interactstory.download.util.DownloadUtil;
import com.ss.union.interactstory.downloadmanager.DownLoadActivity;
import com.ss.union.interactstory.utils.ISUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Playing a game fiction from its detail page opens the loading page, which downloads the game's package; the plug-in
 * host installs and loads it and starts the game's entry, and the page closes on the launch's result.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginGameLaunchTest {
    private static final String GAME = "com.example.toweroftides";

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void gameIsDownloadedInstalledAndLaunched() throws IOException {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        openGame(app);

        assertFalse(String.valueOf(app.top()), app.top() instanceof FictionLoadingActivity);
        assertEquals(1, gameStarts(app));
        assertEquals(List.of("success"), launchResults());

        // A second open finds the game loaded and launches it without downloading again.
        String downloads = StandInServer.kept("v2/game/download/record/107");
        openGame(app);
        assertEquals(2, gameStarts(app));
        assertEquals(List.of("success", "success"), launchResults());
        assertEquals(downloads, StandInServer.kept("v2/game/download/record/107"));

        // A package file that is damaged fails to install: the page tells so and starts nothing.
        DownloadInfo info = DownloadUtil.getDownloadInfoByFiction(PluginFictionsManager.INSTANCE.findByPackageName(GAME));
        try (FileWriter out = new FileWriter(new File(info.k(), info.h()))) {
            out.write("not a package");
        }
        openGame(app);
        assertEquals(2, gameStarts(app));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.is_plugin_start_fail),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.msg_tv)).getText().toString());
        assertEquals(List.of("success", "success", "failed"), launchResults());

        // The install, made while the loading page was in front, waits for a list screen: the download centre opens.
        while (!(app.top() instanceof MainActivity)) {
            app.top().finish();
        }
        app.tap("我的");
        app.top().findViewById(R.id.download_sv).performClick();
        app.settle();
        assertTrue(String.valueOf(app.top()), app.top() instanceof DownLoadActivity);
    }

    /** Opens the game fiction's detail page and taps its button. */
    private static void openGame(AppDriver app) {
        ISUtils.openFictionDetailById(app.top(), 107, "homepage");
        app.settle();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_download_status_start));
    }

    private static long gameStarts(AppDriver app) {
        return app.startedOutside().stream().filter(intent -> GAME.equals(intent.getPackage())
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER)).count();
    }

    /** The results the loading page reported, oldest first. */
    private static List<String> launchResults() {
        List<String> results = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Monitor")) {
            if (item.msg.contains("plugin_launch_result")) {
                results.add(item.msg.contains("\"result\":\"success\"") ? "success" : "failed");
            }
        }
        return results;
    }
}
