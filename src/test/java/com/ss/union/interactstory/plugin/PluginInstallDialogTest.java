/*
 * On a fresh launch, saves a game fiction record and opens the download centre from the Mine tab.
 * It then taps the first row's button and expects the install-success dialog fragment over the
 * list. That dialog's open button must send exactly one launcher intent for the game's package.
 * The flow runs after accepting the agreement, without logging in.
 */
package com.ss.union.interactstory.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.download.model.PluginFiction;
import com.ss.union.interactstory.download.util.DownloadUtil;
import com.ss.union.interactstory.downloadmanager.DownLoadActivity;
import com.ss.union.interactstory.ui.dialog.PluginFictionInstallSuccessDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A game downloaded from the download centre is installed while the list is in front: the install-success dialog
 * shows over it, and its open button launches the game with no further download.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginInstallDialogTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void installSuccessDialogShowsOverTheDownloadCentre() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        // Stores the game fiction so the download centre has a row for it when it opens.
        DownloadUtil.saveFiction(new PluginFiction(107L, "Tower of Tides", "", "", 1280, 720, "v", "SUSPENSE", false, "",
                "com.example.toweroftides", 1, "1.0", "https://cdn.example/games/tower-of-tides.apk",
                "tower-of-tides.apk", 2048L, 0L));
        app.tap("我的");
        app.top().findViewById(R.id.download_sv).performClick();
        app.settle();
        assertTrue(String.valueOf(app.top()), app.top() instanceof DownLoadActivity);

        RecyclerView list = app.top().findViewById(R.id.is_download_list_rv);
        // The first row's button starts the download and install; settle lets them run.
        list.getChildAt(0).findViewById(R.id.is_download_btn_fl).performClick();
        app.settle();
        // The dialog is a fragment, so it is looked for among the top activity's support
        // fragments.
        assertTrue(((FragmentActivity) app.top()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof PluginFictionInstallSuccessDialog));

        app.click(R.id.is_game_open);
        // Exactly one intent in the launcher category, aimed at the game's package, must have been
        // started outside the app.
        assertEquals(1, app.startedOutside().stream().filter(intent -> "com.example.toweroftides".equals(intent.getPackage())
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER)).count());
    }
}
