/*
 * Signs in with Douyin from the Mine tab, binds a new phone number by SMS code, logs out and signs
 * in again with that number. The same user id before and after shows that the number was set on
 * the Douyin account and no new user was made.
 */
package com.ss.union.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import com.ss.union.core.AppContext;
import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new Douyin user binds a phone number after signing in: the number is set on that account. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void theBoundNumberSignsInTheDouyinAccount() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        app.tap("我的");
        app.click(R.id.user_info_cl);
        // One tick after opening login, before the package manager is changed below.
        app.tick();
        // Douyin is installed, but its authorize page declares no metadata.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(new ComponentName(
                "com.ss.android.ugc.aweme", "com.ss.android.ugc.aweme.openauthorize.AwemeAuthorizedActivity"));
        // With the Douyin authorize activity registered, this option leads on to the bind-phone
        // input typed into next.
        app.click(R.id.is_login_option_dy);
        app.type(R.id.tt_sms_bind_phone_input, "13900000077");
        app.click(R.id.is_bind_phone_send_ll);
        // The code typed is the one StandInServer.smsCode gives for the same number.
        app.type(R.id.is_login_sms_et, StandInServer.smsCode("13900000077"));

        // Kept so it can be compared with the account signed in later by phone.
        long douyinUser = AppContext.getInstance().getCurrentUser().getId();
        assertEquals("抖音用户", AppContext.getInstance().getCurrentUser().getNickname());
        assertTrue(AppContext.getInstance().getCurrentUser().isPhoneCollected());
        app.click(R.id.setting_sv);
        // The log-out label is tapped twice, so after the first tap the label must be found again
        // for the second.
        app.tap("退出登录");
        app.tap("退出登录");
        app.click(R.id.user_info_cl);
        app.signIn("13900000077");
        // Signing in with the bound number must give back the Douyin account's id.
        assertEquals(douyinUser, AppContext.getInstance().getCurrentUser().getId());
    }
}
