/*
 * Sets up the Analytics settings module with a LayerContract that exposes app and device details,
 * then registers a listener that reports each settings response to BdTuringLogger. The contract
 * reads the BdTuring config on every call rather than copying values at start, so start must be
 * called only once BdTuring's instance and config exist.
 */
package com.bytedance.bdturing.config;

import android.content.Context;
import android.os.Looper;

import com.bytedance.bdturing.BdTuring;
import com.bytedance.bdturing.BdTuringLogger;
import com.bytedance.bdturing.MessageCenter;
import com.bytedance.bdturing.net.IHttpClient;
import com.bytedance.bdturing.setting.Analytics;
import com.bytedance.bdturing.setting.HomeCollectPlayClickListener;
import com.bytedance.bdturing.setting.LayerContract;

public class SdkInitializer {

    public static void start(Context context) {

        // Each getter below goes through BdTuring.getInstance().getConfig() when Analytics calls
        // it, so it reflects the config at that moment.
        Analytics.Companion.init(context, new LayerContract() {
            @Override
            public IHttpClient getHttpClient() {
                return BdTuring.getInstance().getConfig().getHttpClient();
            }

            @Override
            public String getAppId() {
                return BdTuring.getInstance().getConfig().getAppId();
            }

            @Override
            public String getAppName() {
                return BdTuring.getInstance().getConfig().getAppName();
            }

            @Override
            public String getAppVersion() {
                return BdTuring.getInstance().getConfig().getAppVersion();
            }

            @Override
            public String getChannel() {
                return BdTuring.getInstance().getConfig().getChannel();
            }

            @Override
            public String getDeviceId() {
                return BdTuring.getInstance().getConfig().getDeviceId();
            }

            @Override
            public String getInstallId() {
                return BdTuring.getInstance().getConfig().getInstallId();
            }

            @Override
            public String getSdkVersion() {
                // The SDK version is a fixed string in the code, not taken from the config.
                return "1.3.3-rc.12";
            }

            @Override
            public String getLanguage() {
                return BdTuring.getInstance().getConfig().getLanguage();
            }

            @Override
            public String getRegion() {
                // The region is given by the name of the config's region type.
                return BdTuring.getInstance().getConfig().getRegionType().getName();
            }

            @Override
            public Looper getLooper() {
                // Settings work runs on MessageCenter's looper, so its callbacks run on that
                // thread.
                return MessageCenter.getInstance().getLooper();
            }
        });
        // The listener is added after init, so it sees only responses that arrive after this
        // point.
        Analytics.Companion.addListener(settingListener);
    }

    /**
     * Static and built when the class loads, so the same listener object is used on every call to
     * start.
     */
    private static HomeCollectPlayClickListener.LoadState settingListener = new HomeCollectPlayClickListener.LoadState() {
        @Override
        public void onResponse(int errorType, String success, long fail) {
            // errorType 200 is reported as 1 and any other value as 0, and the long third argument
            // goes first. For example, onResponse(404, s, 350) reports (350, 0).
            BdTuringLogger.onSettingResponse(fail, errorType == 200 ? 1 : 0);
        }
    };
}
