package com.ss.union.interactstory.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.utils.ISUtils;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Reading a text fiction uses up its ad-free time on the server; when it runs out the rewarded ad plays, and the
 * ad's reward adds reading time on the server again.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingTimeAdTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    private static int availableTime() {
        return ISInterfaceProvider.getInterface().getFictionAvailPlayTime(101).blockingFirst().getData().getAvailableTime();
    }

    @Test
    public void rewardedAdAfterTheFreeTimeAddsReadingTime() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        ISUtils.openFictionDetailById(app.top(), 101, "homepage");
        app.settle();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_detail_start_read));
        app.callFromEngine("{\"func\":\"recordIsOpenedWork\",\"params\":{}}");
        // Reading time counts while the app is in front.
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        int free = availableTime();

        // Reading on: near the end of the free time the time read is reported, and the server has none left.
        shadowOf(Looper.getMainLooper()).idleFor(free - 30, TimeUnit.SECONDS);
        while (availableTime() > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        }
        Thread.sleep(500); // the app has the server's answer before the free time ends
        shadowOf(Looper.getMainLooper()).idle();
        // The free time runs out: the rewarded ad plays, and its reward adds reading time on the server.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        app.settle();
        assertEquals(free, availableTime());
    }
}
