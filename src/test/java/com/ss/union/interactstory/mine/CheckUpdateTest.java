package com.ss.union.interactstory.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An older build's update check: the server's newer version is downloaded, offered and installed, twice in a row. */
@RunWith(RobolectricTestRunner.class)
public class CheckUpdateTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void anOlderBuildIsOfferedTheServersVersionAndInstallsIt() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // This build reports version code 0: the server's 1.0.0 (code 1) is newer.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.putInt("UPDATE_VERSION_CODE", 0);
        AppDriver app = new AppDriver().launch();
        app.tap(context.getString(R.string.is_i_agree));
        app.tap(context.getString(R.string.is_mine_i));
        app.click(R.id.setting_sv);

        for (int time = 1; time <= 2; time++) {
            app.tap(context.getString(R.string.is_mine_check_update));
            // The check and the download run off the main thread: on a busy machine they answer after a quiet spell.
            for (int wait = 0; wait < 10 && !app.visibleTexts().contains("发现新版本"); wait++) {
                app.settle();
            }
            assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("发现新版本"));
            int sent = app.startedOutside().size();
            app.tap("立即安装");
            assertEquals(app.startedOutside().toString(), sent + 1, app.startedOutside().size());
            Intent install = app.startedOutside().get(sent);
            assertEquals("application/vnd.android.package-archive", install.getType());
        }
    }
}
