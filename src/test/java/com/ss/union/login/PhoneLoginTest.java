package com.ss.union.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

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
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(com.ss.union.interactstory.R.string.is_i_agree));
        app.tap("我的");
        click(app, com.ss.union.interactstory.R.id.user_info_cl);
        assertTrue(String.valueOf(app.top()), app.top() instanceof ISLoginActivity);

        find(app.top().getWindow().getDecorView(), CheckBox.class).performClick();
        app.settle();
        click(app, R.id.is_login_option_phone);
        ((TextView) app.top().findViewById(R.id.tt_sms_login_phone_input)).setText(mobile);
        app.settle();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_login_get_sms_code));

        String code = StandInServer.smsCode(mobile);
        find(app.top().findViewById(R.id.is_login_sms_et), EditText.class).setText(code);
        return app.settle();
    }

    @Test
    public void phoneAndSmsCodeSignInAndTheMineTabShowsTheName() {
        AppDriver app = logInByPhone("13800001234");

        assertEquals("用户1234", AppContext.getInstance().getCurrentUser().getNickname());
        assertTrue(String.valueOf(app.top()), app.top() instanceof MainActivity);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("用户1234"));
    }

    private static void click(AppDriver app, int id) {
        app.top().findViewById(id).performClick();
        app.settle();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
