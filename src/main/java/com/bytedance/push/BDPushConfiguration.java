/*
 * Supplies the push SDK's settings for this app. Base parameters are copied from the shared
 * environment settings, and the host is chosen by the debug flag. Notification clicks open the
 * notification's URL, tagged with its push id, through the scheme router. The frontier strategy is
 * set to not-use, no frontier service is given, and auto start is off.
 */
package com.bytedance.push;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.bytedance.push.callback.PushClickListener;
import com.bytedance.push.configuration.AbstractPushConfiguration;
import com.bytedance.push.configuration.PushBaseConfiguration;
import com.bytedance.push.frontier.FrontierMode;
import com.bytedance.push.frontier.service.FrontierService;
import com.ss.union.core.UnionEnvSettings;
import com.ss.union.core.logging.LevelLogger;
import com.ss.union.interactstory.router.SchemeRouter;

import org.json.JSONException;
import org.json.JSONObject;

public class BDPushConfiguration extends AbstractPushConfiguration {
      private final String TAG = BDPushConfiguration.class.getSimpleName();
      private final String BOE_HOST = "http://i-boe.snssdk.com";
      private final String HOST = "https://ib.snssdk.com";

    public BDPushConfiguration(Application application) {
        super(application);
    }

    @Override
    public PushBaseConfiguration getBDPushBaseConfiguration() {
        // Each identity field comes from the UnionEnvSettings singleton, so it must be set up
        // before the push SDK asks for this configuration.
        PushConfigParams params = new PushConfigParams();
        params.setAppId(UnionEnvSettings.getInstance().getAppId());
        params.setAppName(UnionEnvSettings.getInstance().getAppName());
        params.setChannel(UnionEnvSettings.getInstance().getChannel());
        params.setVersionName(UnionEnvSettings.getInstance().getVersionName());
        params.setVersionCode(UnionEnvSettings.getInstance().getVersionCode());
        params.setUpdateVersionCode(UnionEnvSettings.getInstance().getUpdateVersionCode());
        // Test (BOE) host in the debug environment, production host otherwise.
        return new PushBaseConfiguration(
                params, UnionEnvSettings.getInstance().isDebugEnv() ? BOE_HOST : HOST, false);
    }

    @Override
    public PushClickListener getOnPushClickListener() {
        return (context, pushType,pushBody) -> {
            // Without a body or open URL the listener routes nothing and returns null.
            if (pushBody != null && pushBody.openUrl != null) {
                LevelLogger.info(TAG,"pushType=" + pushType + ",id=" + pushBody.id + ",uri=" + pushBody.openUrl);
                Uri uri = null;
                try {
                    uri = Uri.parse(pushBody.openUrl);
                    uri = uri.buildUpon().appendQueryParameter("push_id",
                            String.valueOf(pushBody.id)).build();
                } catch (Exception e) {
                    // Routing still runs after a failure. uri stays null if parsing threw, or
                    // stays the untagged URI if appending threw.
                    LevelLogger.error(TAG,"open url parse failed:" + e.getLocalizedMessage());
                }
                SchemeRouter.openRouterWithPush(context, uri);

                // A handled click returns a JSON extra whose is_push_uri key holds the literal
                // "uri".
                JSONObject extra = new JSONObject();
                try {
                    extra.put("is_push_uri", "uri");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return extra;
            }
            return null;
        };
    }


    @Override
    public FrontierMode getFrontierMode() {
        return FrontierMode.STRATEGY_NOT_USE;
    }

    public FrontierService getFrontierService() {
        return null;
    }

    @Override
    public boolean enableAutoStart() {
        return false;
    }
}
