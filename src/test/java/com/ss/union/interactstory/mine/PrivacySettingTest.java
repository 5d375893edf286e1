/*
 * Switches off showing fans on the privacy page as a logged-in reader. It checks that the label
 * flips and that the server's preference hides fans while follows stay shown. It then grants the
 * camera permission, goes back two screens, and opens the camera row on the personal info
 * collection page. The test checks that explanation dialog's layout: the order of its texts, the
 * message's width and line count, and the message ending above the buttons.
 */
package com.ss.union.interactstory.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.mine.activity.ISPrivacySettingActivity;
import com.ss.union.login.PhoneLoginTest;
import com.ss.union.model.User;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Hiding one's fans from the account settings' privacy page; the server keeps the switch. A granted permission's explanation. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void switchingFansOffIsKeptByTheServer() {
        AppDriver app = PhoneLoginTest.logInByPhone("13800000002");
        app.click(R.id.setting_sv);
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_mine_privacy_setting));
        assertTrue(String.valueOf(app.top()), app.top() instanceof ISPrivacySettingActivity);

        // The label reads the switch's current state, so tapping the "on" text turns it off.
        app.tap("公开我的粉丝：开");

        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("公开我的粉丝：关"));
        User.Preference kept = ISInterfaceProvider.getInterface().getUserInfo().blockingFirst().getData().getPreference();
        assertFalse(kept.isShow_fans());
        // Only the fans flag changes; follows must stay shown.
        assertTrue(kept.isShow_follows());

        // With the camera granted, its row in the privacy settings' collection page explains it in a dialog
        // that reads whole: the message, then the buttons below it, at a readable width.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Two finishes, each followed by settle, return to the screen that holds
        // private_setting_sv.
        app.top().finish();
        app.settle().top().finish();
        app.settle().click(R.id.private_setting_sv);
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.lm_personal_list_set));
        app.click(R.id.camera_sv);
        List<String> texts = app.visibleTexts();
        // The message and the two buttons are the last three visible texts, with cancel before
        // confirm.
        assertEquals(Arrays.asList("用于拍摄照片、上传头像", "取消", "确定"), texts.subList(texts.size() - 3, texts.size()));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        View button = ShadowDialog.getLatestDialog().findViewById(R.id.btn_right_tv);
        // 200 dp in pixels, from the display density.
        assertTrue(String.valueOf(message.getWidth()), message.getWidth() >= 200 * message.getResources().getDisplayMetrics().density);
        // At that width the message must fit on one line.
        assertEquals(1, message.getLineCount());
        int[] messageAt = new int[2];
        int[] buttonAt = new int[2];
        message.getLocationOnScreen(messageAt);
        button.getLocationOnScreen(buttonAt);
        // The message's bottom, its top plus its height in screen coordinates, must not pass the
        // right button's top. Otherwise the buttons would cover the text.
        assertTrue(messageAt[1] + message.getHeight() + " > " + buttonAt[1], messageAt[1] + message.getHeight() <= buttonAt[1]);
    }
}
