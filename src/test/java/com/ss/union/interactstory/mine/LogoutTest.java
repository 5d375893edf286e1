/*
 * Logs in, opens the account settings from the Mine tab, taps the logout entry and confirms in the
 * dialog. It then checks that the current user is cleared and that the Mine tab shows the
 * logged-out label. Before confirming, it checks the dialog's text order and that its message is
 * at least 200 dp wide.
 */
package com.ss.union.interactstory.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ss.union.core.AppContext;
import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.MainActivity;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.login.PhoneLoginTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** Logging out from the account settings, opened from the Mine tab, and confirming in the dialog, which reads title, message, then buttons. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void logoutClearsTheUserAndTheMineTabShowsLoggedOut() {
        AppDriver app = PhoneLoginTest.logInByPhone("13800005678");
        app.top().findViewById(R.id.setting_sv).performClick();
        app.settle();

        // This tap opens the confirm dialog; the dialog's confirm button has the same label and is
        // tapped again below.
        app.tap("退出登录");
        List<String> texts = app.visibleTexts();
        // The dialog's four texts are the last four visible ones, so slicing the tail checks the
        // order: title, message, confirm, cancel.
        assertEquals(Arrays.asList("确定退出登录吗？", "退出后将无法同步阅读记录", "退出登录", "取消"), texts.subList(texts.size() - 4, texts.size()));
        View message = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        // 200 dp is turned into pixels with the display density before comparing to the width.
        assertTrue(String.valueOf(message.getWidth()), message.getWidth() >= 200 * message.getResources().getDisplayMetrics().density);
        app.tap("退出登录");

        // After confirming, no current user remains and the top activity is MainActivity.
        assertNull(AppContext.getInstance().getCurrentUser());
        assertTrue(String.valueOf(app.top()), app.top() instanceof MainActivity);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("未登录"));
    }
}
