/*
 * Signs in by phone, opens fiction 101, starts reading and simulates the engine's opened-work
 * call. It then opens the fiction card from the floating menu and taps the card's tip button.
 */
package com.ss.union.interactstory.ui.floating;

import static org.junit.Assert.assertTrue;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.login.PhoneLoginTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The player's fiction card, opened from the floating menu: its tip button opens the tip dialog with the reader's pears. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTipTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** The seed's reader has 3 pears. */
    @Test
    public void tipButtonShowsThePearsToTip() throws Exception {
        AppDriver app = PhoneLoginTest.logInByPhone("13800000001");
        ISUtils.openFictionDetailById(app.top(), 101, "homepage");
        app.settle();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_detail_start_read));
        // A JSON message in the form the engine sends, naming recordIsOpenedWork with empty
        // params.
        app.callFromEngine("{\"func\":\"recordIsOpenedWork\",\"params\":{}}");

        app.tap("作品");
        // The tip button is found by its id, is_pear, rather than by a text.
        app.click(R.id.is_pear);

        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("爆爆梨余额:3"));
    }
}
