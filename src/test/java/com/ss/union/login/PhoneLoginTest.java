package com.ss.union.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.union.core.AppContext;
import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.MainActivity;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.login.activity.ISLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logging in from the Mine tab with a phone number and the SMS code the stand-in sends. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** From the Mine tab's user card through the login screens; the app is on the Mine tab after. */
    public static AppDriver logInByPhone(String mobile) {
        return openLogin().signIn(mobile);
    }

    private static AppDriver openLogin() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(com.ss.union.interactstory.R.string.is_i_agree));
        app.tap("我的");
        app.click(com.ss.union.interactstory.R.id.user_info_cl);
        assertTrue(String.valueOf(app.top()), app.top() instanceof ISLoginActivity);
        return app;
    }

    @Test
    public void phoneAndSmsCodeSignInAndTheMineTabShowsTheName() {
        AppDriver app = openLogin().askSmsCode("13800001234");
        // The resend link waits out its 60 s countdown, so no second code is asked for at once.
        assertFalse(app.top().findViewById(com.ss.union.interactstory.R.id.is_login_sms_resend).isClickable());
        app.type(com.ss.union.interactstory.R.id.is_login_sms_et, StandInServer.smsCode("13800001234"));

        assertEquals("用户1234", AppContext.getInstance().getCurrentUser().getNickname());
        assertTrue(String.valueOf(app.top()), app.top() instanceof MainActivity);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("用户1234"));
    }
}
