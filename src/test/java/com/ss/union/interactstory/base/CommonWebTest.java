package com.ss.union.interactstory.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An H5 page: the privacy policy, opened from the Mine tab's privacy settings in the app's web page. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void privacyPolicyOpensInTheWebPage() {
        Application context = RuntimeEnvironment.getApplication();
        AppDriver app = new AppDriver().launch();
        app.tap(context.getString(R.string.is_i_agree));
        app.tap(context.getString(R.string.is_mine_i));
        app.click(R.id.private_setting_sv);

        app.tap(context.getString(R.string.lm_request_privacy));

        assertTrue(String.valueOf(app.top()), app.top() instanceof CommonWebActivity);
        ViewGroup container = app.top().findViewById(R.id.web_container);
        WebView web = (WebView) container.getChildAt(0);
        assertEquals("https://static.example/obj/docs/privacysimple.html", shadowOf(web).getLastLoadedUrl());
    }
}
