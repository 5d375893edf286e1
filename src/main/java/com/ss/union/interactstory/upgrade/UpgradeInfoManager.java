package com.ss.union.interactstory.upgrade;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ss.union.interactstory.upgrade.a.UpgradeInfo;
import com.ss.union.net.NetConfig;

import org.json.JSONObject;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 升级信息：向服务端查询新版本，判断是否有效、是否强制，记录用户关闭过的版本
 */
public class UpgradeInfoManager {
    private static final String TAG = "UpgradeInfoManager";
    // Same file and key as UpgradeCache reads.
    private static final String SP_NAME = "yipai_upgrade_sp";
    private static final String KEY_CANCEL_VERSION = "yipai_upgrade_cancel_by_user_version";
    private static final String KEY_UPGRADE_INFO = "yipai_upgrade_info";
    private static final String UPGRADE_PATH = "v2/app/upgrade";

    /** The manager UpgradeManager.init made last; the static tasks below act on it. */
    private static volatile UpgradeInfoManager current;

    private final UpgradeConfig config;
    /** The data object of the last successful check, as received. */
    private volatile String lastInfoJson;
    private boolean dismissed;

    UpgradeInfoManager(UpgradeConfig config) {
        this.config = config;
        current = this;
    }

    /** No check once the user closed the dialog in this process, or without a network. */
    boolean shouldCheckUpgrade(Context context) {
        return !dismissed && context != null && NetworkUtils.isNetworkAvailable(context);
    }

    /**
     * Asks the server for the newest version. Returns null when there is none; errors are posted
     * to the callback on the handler.
     */
    UpgradeInfo fetchUpgradeInfo(Handler handler, UpgradeManager.UpgradeCallback callback) {
        try {
            HttpUrl base = HttpUrl.parse(NetConfig.getBaseUrl() + UPGRADE_PATH);
            if (base == null) {
                throw new IllegalStateException("bad upgrade url");
            }
            HttpUrl url = base.newBuilder()
                    .addQueryParameter("aid", config.appToken)
                    .addQueryParameter("app_key", config.appKey)
                    .addQueryParameter("device_id", config.deviceId)
                    .addQueryParameter("version_code", config.versionCode)
                    .addQueryParameter("version_name", config.versionName)
                    .addQueryParameter("device_platform", config.platform)
                    .addQueryParameter("abi", config.userId)
                    .build();
            Request request = new Request.Builder().url(url).get().build();
            try (Response response = HttpClientFactory.createHttpClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IllegalStateException("upgrade check failed: " + response.code());
                }
                JSONObject json = new JSONObject(body.string());
                if (json.optInt("code", 0) != 0) {
                    throw new IllegalStateException(json.optString("message"));
                }
                JSONObject data = json.optJSONObject("data");
                if (data == null || !data.has("real_version_name")) {
                    return null;
                }
                lastInfoJson = data.toString();
                return UpgradeInfo.parse(data);
            }
        } catch (Throwable e) {
            Log.i(TAG, "fetchUpgradeInfo: " + e.getMessage());
            if (handler != null && callback != null) {
                handler.post(new UpgradeErrorRunnable(callback, e));
            }
            return null;
        }
    }

    /** Valid when the server version is newer than this build and has a package to download. */
    boolean isValid(UpgradeInfo info) {
        if (info == null || TextUtils.isEmpty(info.downloadUrl)) {
            return false;
        }
        return info.realVersionCode > parseInt(config.versionCode);
    }

    boolean isForceUpdate(UpgradeInfo info) {
        return info != null && info.forceUpdate;
    }

    /**
     * True while the dialog may still be shown for this version: it is forced, or the user has
     * not closed it for this version.
     */
    boolean isSkipped(UpgradeInfo info) {
        if (info == null) {
            return false;
        }
        if (info.forceUpdate) {
            return true;
        }
        return !TextUtils.equals(info.realVersionName, prefs().getString(KEY_CANCEL_VERSION, ""));
    }

    /** Records that the user closed the dialog, for the version of the last check. */
    void markDismissed(boolean dismissed) {
        this.dismissed = dismissed;
        UpgradeInfo info = savedInfo();
        if (dismissed && info != null) {
            prefs().edit().putString(KEY_CANCEL_VERSION, info.realVersionName).apply();
        }
    }

    private UpgradeInfo savedInfo() {
        String json = lastInfoJson != null ? lastInfoJson : prefs().getString(KEY_UPGRADE_INFO, null);
        if (json == null) {
            return null;
        }
        try {
            return UpgradeInfo.parse(new JSONObject(json));
        } catch (Throwable e) {
            return null;
        }
    }

    private SharedPreferences prefs() {
        return UpgradeManager.getInstance().getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    private static UpgradeInfoManager requireCurrent(UpgradeManager.UpgradeCallback callback) {
        UpgradeInfoManager manager = current;
        if (manager == null && callback != null) {
            callback.onNetError("upgrade not initialized");
        }
        return manager;
    }

    /** Runs a whole check (fetch, notify, download) on the calling thread. */
    static void checkUpgradeInfo(UpgradeManager.UpgradeCallback callback) {
        if (requireCurrent(callback) != null) {
            UpgradeManager.getInstance().doCheckUpgrade(callback, false);
        }
    }

    /** Fetches the newest info and reports it to the callback on the main thread. */
    static void downloadUpgradeInfo(UpgradeManager.UpgradeCallback callback) {
        UpgradeInfoManager manager = requireCurrent(callback);
        if (manager == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        UpgradeInfo info = manager.fetchUpgradeInfo(handler, callback);
        if (info != null && callback != null) {
            handler.post(manager.isValid(info)
                    ? new NotifyForcedUpdateTask(callback, info)
                    : new NotifyOptionalUpdateTask(callback, info));
        }
    }

    /** Keeps the info of the last check, so it outlives the process. */
    static void saveUpgradeInfo(UpgradeManager.UpgradeCallback callback) {
        UpgradeInfoManager manager = requireCurrent(callback);
        if (manager != null && manager.lastInfoJson != null) {
            manager.prefs().edit().putString(KEY_UPGRADE_INFO, manager.lastInfoJson).apply();
        }
    }

    /** Forgets the saved info and the version the user closed. */
    static void clearUpgradeInfo(UpgradeManager.UpgradeCallback callback) {
        UpgradeInfoManager manager = requireCurrent(callback);
        if (manager != null) {
            manager.lastInfoJson = null;
            manager.dismissed = false;
            manager.prefs().edit().remove(KEY_UPGRADE_INFO).remove(KEY_CANCEL_VERSION).apply();
        }
    }
}
