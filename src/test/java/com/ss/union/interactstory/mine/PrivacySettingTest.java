package com.ss.union.interactstory.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.mine.activity.ISPrivacySettingActivity;
import com.ss.union.login.PhoneLoginTest;
import com.ss.union.model.User;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Hiding one's fans from the account settings' privacy page; the server keeps the switch. */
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

        app.tap("公开我的粉丝：开");

        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("公开我的粉丝：关"));
        User.Preference kept = ISInterfaceProvider.getInterface().getUserInfo().blockingFirst().getData().getPreference();
        assertFalse(kept.isShow_fans());
        assertTrue(kept.isShow_follows());
    }
}
