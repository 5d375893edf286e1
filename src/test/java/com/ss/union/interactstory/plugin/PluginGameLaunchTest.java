package com.ss.union.interactstory.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.plugin.installer.PluginBridge;
import com.ss.union.interactstory.utils.ISUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Playing a game fiction from its detail page opens the loading page, which downloads the game's package and hands
 * it to the plug-in host to install (the host here is a stand-in that installs nothing further).
 */
@RunWith(RobolectricTestRunner.class)
public class PluginGameLaunchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void gameIsDownloadedAndHandedToThePluginHost() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        ISUtils.openFictionDetailById(app.top(), 107, "homepage");
        app.settle();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_download_status_start));

        assertTrue(String.valueOf(app.top()), app.top() instanceof FictionLoadingActivity);
        assertEquals("[Tower of Tides]", app.textsIn(R.id.tv_title).toString());
        assertTrue(PluginBridge.isPluginInstalled(app.top(), "com.example.toweroftides"));
    }
}
