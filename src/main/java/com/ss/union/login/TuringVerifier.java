/*
 * Adapts an account verification hook to the BdTuring challenge service. verify builds and stores
 * a BdTuring instance from the app's id, name, version, language, channel, region and device
 * identifiers. startVerification reuses that instance, and builds it from the application context
 * first if verify was not called. Before each challenge the stored config is updated with the
 * current device id, install id and challenge code, and the service's success or failure is passed
 * on to the caller's VerifyHandler.Callback. Each method is first offered to PatchProxy and skips
 * its own body when the result reports isSupported.
 */
package com.ss.union.login;

import android.content.Context;

import com.bytedance.bdturing.BdTuring;
import com.bytedance.bdturing.BdTuringCallback;
import com.bytedance.bdturing.BdTuringConfig;
import com.bytedance.bdturing.verify.query.ChallengeQuery;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.account.verify.VerifyHandler;
import com.ss.android.common.applog.AppLog;
import com.ss.android.deviceregister.base.DeviceRegisterInfo;
import com.ss.union.core.AppContextHolder;
import com.ss.union.core.UnionEnvSettings;
import com.ss.union.core.appinfo.ActivityTracker;
import com.ss.union.net.NetConfig;

import org.json.JSONObject;

public class TuringVerifier extends com.ss.android.account.verify.AccountVerifyAdapter {
    /**
     * Set only by initTuring; it stays null if that method's PatchProxy call is supported, and
     * startVerification then does nothing.
     */
    private BdTuring turingService;
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public boolean verify(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 11581);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // verify always reports true once setup runs; it performs no challenge itself.
        initTuring(context);
        return true;
    }

    @Override
    public void startVerification(int code, String message, final VerifyHandler.Callback callback) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), message, callback}, this, patchRedirect, false, 11580).isSupported) {
            return;
        }
        String deviceId = AppLog.getDeviceId();
        String installId = AppLog.getInstallId();
        // Lazy setup covers callers that start a challenge without calling verify first; the
        // application context is used because this method is given no context.
        if (this.turingService == null) {
            initTuring(AppContextHolder.getApplication());
        }
        BdTuring turing = this.turingService;
        // If setup still left no instance, the method returns without calling either callback
        // method.
        if (turing != null) {
            BdTuringConfig config = turing.getConfig();
            if (config != null) {
                // The device and install ids are read again here, so the config carries the values
                // current at challenge time rather than those captured at setup.
                config.setDeviceId(deviceId).setInstallId(installId).setChallengeCode(code);
            }
            // The challenge is shown over the activity that ActivityTracker reports as current;
            // only success or failure reaches the callback, and the service's result code and JSON
            // are dropped.
            this.turingService.startVerify(ActivityTracker.getInstance().getCurrentActivity(), new ChallengeQuery(1105), new BdTuringCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(int resultCode, JSONObject jSONObject) {
                    if (PatchProxy.proxy(new Object[]{new Integer(resultCode), jSONObject}, this, changeQuickRedirect, false, 11579).isSupported) {
                        return;
                    }
                    callback.onVerifySuccess();
                }

                @Override
                public void onFail(int resultCode, JSONObject jSONObject) {
                    if (PatchProxy.proxy(new Object[]{new Integer(resultCode), jSONObject}, this, changeQuickRedirect, false, 11578).isSupported) {
                        return;
                    }
                    callback.onVerifyFail();
                }
            });
        }
    }

    private void initTuring(Context context) {
        BdTuringConfig.Region2 region;
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 11582).isSupported) {
            return;
        }
        // The language comes from the context's locale at the time this runs, so a later locale
        // change is picked up only when initTuring runs again.
        BdTuringConfig.Builder builder = new BdTuringConfig.Builder().appId(String.valueOf(DeviceRegisterInfo.getAppId())).appName(UnionEnvSettings.getInstance().getAppName()).appVersion(UnionEnvSettings.getInstance().getAppVersion()).language(context.getResources().getConfiguration().locale.getLanguage()).channel(UnionEnvSettings.getInstance().getChannel());
        // NetConfig.isBoeEnv selects REGION_BOE; in every other case REGION_CHINA is used.
        if (NetConfig.isBoeEnv()) {
            region = BdTuringConfig.Region2.REGION_BOE;
        } else {
            region = BdTuringConfig.Region2.REGION_CHINA;
        }
        BdTuringConfig config = builder.region(region).deviceId(AppLog.getDeviceId()).installId(AppLog.getInstallId()).build(context);
        this.turingService = BdTuring.getInstance().init(config);
    }
}
