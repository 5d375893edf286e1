/*
 * Goes from Mine into settings, taps the update check and reads the toast's text, then opens About
 * and checks the version line formatted with 1.0.0. Five clicks on the version text's parent must
 * open the debug tools, and from there the app-info entry opens its own screen.
 */
package com.ss.union.interactstory.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.ss.union.debug.activity.DebugContextInfoActivity;
import com.ss.union.debug.ui.SSDebugActivity;
import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.mine.activity.AboutActivityKotlin;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The settings' update check against the server, the About page, and its five quick taps to the debug tools. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Runs once before the test, so the server is up before the app launches.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void updateCheckAboutPageAndFiveTapsOpenTheDebugTools() {
        Application context = RuntimeEnvironment.getApplication();
        AppDriver app = new AppDriver().launch();
        app.tap(context.getString(R.string.is_i_agree));
        app.tap(context.getString(R.string.is_mine_i));
        app.click(R.id.setting_sv);

        app.tap(context.getString(R.string.is_mine_check_update));
        // The text is read from msg_tv inside the view the toast was shown with, as ShadowToast
        // returns it.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.msg_tv);
        assertEquals("已是最新版本", toast.getText().toString());

        app.tap(context.getString(R.string.is_mine_about));
        assertTrue(String.valueOf(app.top()), app.top() instanceof AboutActivityKotlin);
        // The expected line is built from the same format string, so only the version argument is
        // pinned.
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains(context.getString(R.string.is_mine_about_version, "1.0.0")));

        // The clicks go to the parent of the version text, not to the text itself.
        View background = (View) app.top().findViewById(R.id.version_tv).getParent();
        // The five clicks run with no settle between them; settle comes only after the last one.
        for (int tap = 0; tap < 5; tap++) {
            background.performClick();
        }
        app.settle();
        assertTrue(String.valueOf(app.top()), app.top() instanceof SSDebugActivity);

        app.tap("应用信息");
        assertTrue(String.valueOf(app.top()), app.top() instanceof DebugContextInfoActivity);
    }
}
