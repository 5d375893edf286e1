/*
 * Launches the app without signing in, opens fiction 101, starts reading and simulates the
 * engine's opened-work call, then draws a reading task's reward from the floating menu. It checks
 * the reward text, the done text and the user's money, and that the view model's draw result keeps
 * no observers.
 */
package com.ss.union.interactstory.ui.floating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.utils.ISUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The player's floating menu lists the reading tasks; a finished one's reward is drawn from its reward menu. */
@RunWith(RobolectricTestRunner.class)
public class ReadingRewardTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /**
     * Reads a string resource from the application, for the labels tapped and checked below.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void finishedReadingTaskRewardIsDrawnFromTheFloatingMenu() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.tap(text(R.string.is_i_agree));
        ISUtils.openFictionDetailById(app.top(), 101, "homepage");
        app.settle();
        app.tap(text(R.string.is_detail_start_read));
        app.callFromEngine("{\"func\":\"recordIsOpenedWork\",\"params\":{}}");

        // The same draw label is tapped twice: after the first tap the 20-coin reward is shown,
        // and the second tap draws it.
        app.tap(text(R.string.is_float_reward_draw));
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("金币x20"));
        app.tap(text(R.string.is_float_reward_draw));

        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains(text(R.string.is_float_reward_draw_done)));
        // blockingFirst waits for the first user info the interface emits; its money must equal
        // the 20 coins drawn.
        assertEquals(20, ISInterfaceProvider.getInterface().getUserInfo().blockingFirst().getData().getMoney());
        // The claim's answer came, so the tap left no observer behind to answer later taps again.
        assertFalse(NormalFloatingViewControl.Companion.getINSTANCE().getFloatViewModel().getDrawRewardResult().hasObservers());
    }
}
