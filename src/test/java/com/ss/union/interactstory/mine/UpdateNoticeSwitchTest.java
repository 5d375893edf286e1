/*
 * As a logged-in reader, turns on the update notice switch on the Mine tab and checks the server's
 * preference. It then leaves Mine and comes back, and checks that the switch shows on.
 * updateSwitch looks the toggle up afresh on the current top activity each time.
 */
package com.ss.union.interactstory.mine;

import static org.junit.Assert.assertTrue;

import android.widget.ToggleButton;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.mine.views.SelectedItemView;
import com.ss.union.login.PhoneLoginTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mine's update notice switch: turned on, the server keeps it on the user's preference and Mine shows it on return. */
@RunWith(RobolectricTestRunner.class)
public class UpdateNoticeSwitchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void switchingUpdateNoticesOnIsKept() {
        AppDriver app = PhoneLoginTest.logInByPhone("13800000001");
        // The click changes the switch; settle lets the save reach the server before it is read
        // back.
        updateSwitch(app).performClick();
        app.settle();
        assertTrue(ISInterfaceProvider.getInterface().getUserInfo().blockingFirst().getData().getPreference().isReceiveUpdateNotice());

        // Switching to the home tab and back makes Mine show the switch again.
        app.tap("首页");
        app.tap("我的");

        assertTrue(updateSwitch(app).isChecked());
    }

    /**
     * The toggle sits inside the SelectedItemView with id update_sv. It is fetched fresh, so each
     * check sees the view now on screen.
     */
    private static ToggleButton updateSwitch(AppDriver app) {
        return ((SelectedItemView) app.top().findViewById(R.id.update_sv)).getSwitchUpdateTb();
    }
}
