/*
 * Opens the privacy link from the Mine tab's privacy settings and checks that CommonWebActivity
 * put a WebView in its container holding the policy URL. Calls sent as if from the page then
 * exercise the bridge: a fetch to the app's own base URL, another to a foreign host, and an
 * onEvent without params.
 */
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
import org.robolectric.shadows.ShadowLog;

/** An H5 page: the privacy policy, opened from the Mine tab's privacy settings in the app's web page. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void privacyPolicyOpensInTheWebPage() throws Exception {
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

        // The page's fetch bridge reaches the app's own server, with the common parameters; another host is refused.
        fetch(app, web, "f1", System.getProperty("story.base.url") + "collect/own");
        // story.base.url was set by StandInServer.start, so the f1 URL reaches the local server,
        // and device_platform in the kept body shows the common parameters were added.
        assertTrue(StandInServer.kept("collect/own"), StandInServer.kept("collect/own").contains("device_platform"));
        fetch(app, web, "f2", "https://collect.example/collect");
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), shadowOf(web).getLastEvaluatedJavascript().contains("illegal url"));
        // An empty JSON array for the collect path shows that the refused request never reached
        // the server.
        assertEquals("[]", StandInServer.kept("collect"));

        // An ad event the page sends without params is reported with the ad tickets state.
        app.callFromEngine("{\"func\":\"onEvent\",\"__callback_id\":\"e1\",\"params\":{\"event\":\"ad_button_click\"}}");
        assertTrue(ShadowLog.getLogsForTag("EventLogger").toString(),
                ShadowLog.getLogsForTag("EventLogger").toString().contains("ad_button_click {\"adtickets_state\""));
    }

    /**
     * Sends an is_fetch call for POST with common parameters and a small data object. It then
     * settles up to 20 times until the last evaluated JavaScript names this callback id, giving
     * the bridge's reply time to arrive. After 20 rounds it returns anyway and leaves the verdict
     * to the caller's assertions.
     */
    private static void fetch(AppDriver app, WebView web, String callbackId, String url) throws Exception {
        app.callFromEngine("{\"func\":\"is_fetch\",\"__callback_id\":\"" + callbackId + "\",\"params\":{\"url\":\"" + url
                + "\",\"method\":\"POST\",\"needCommonParams\":true,\"data\":{\"a\":\"1\"}}}");
        for (int i = 0; i < 20 && !String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("\"" + callbackId + "\""); i++) {
            app.settle();
        }
    }
}
