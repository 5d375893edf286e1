/*
 * Runs the upgrade flow as a process-wide singleton, and init must run first because it creates
 * the file and info helpers the other methods use. checkUpgrade returns early when infoManager
 * declines or a download is running, and otherwise queues a CheckUpgradeTask through NetworkUtils.
 * doCheckUpgrade fetches the info, posts the matching Notify task to the main handler, and either
 * reports an already downloaded package or starts a download. The UI then calls
 * showUpgradeDialogIfNeed, and the dialog's confirm and cancel listeners call back into
 * installUpgrade and dismissUpgradeDialog, which share the upgradeDialog reference.
 */
package com.ss.union.interactstory.upgrade;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.upgrade.a.UpgradeInfo;

import androidx.fragment.app.FragmentManager;

import java.io.File;

public class UpgradeManager {
    // 热修复补丁拦截入口
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile makes the fully built instance visible to other threads in getInstance's
     * double-checked locking.
     */
    private static volatile UpgradeManager instance;
    private final String tag = "UpgradeManager";
    /**
     * Set by init; showUpgradeDialogIfNeed refuses to show anything until then.
     */
    private boolean initialized = false;
    private UpgradeConfig config;
    private Context context;

    // 下载相关
    private UpgradeFileManager installer;
    // 信息处理
    private UpgradeInfoManager infoManager;
    // UI 交互
    private UpgradeDialog upgradeDialog;
    private long lastShowTime = 0;

    /**
     * Bound to the main looper, so Notify tasks posted here run on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public static UpgradeManager getInstance() {
        // If PatchProxy reports the call as supported, its result is returned instead of running
        // the body; all methods here except getContext begin with this check.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10106);
        if (result.isSupported) {
            return (UpgradeManager) result.result;
        }
        if (instance == null) {
            synchronized (UpgradeManager.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new UpgradeManager();
                }
            }
        }
        return instance;
    }

    public void init(UpgradeConfig config, Context context) {
        if (PatchProxy.proxy(new Object[]{config, context}, this, changeQuickRedirect, false, 10099).isSupported) {
            return;
        }
        // A second call replaces config, context and both helpers.
        this.initialized = true;
        this.context = context;
        this.config = config;
        this.installer = new UpgradeFileManager(mainHandler, context);
        this.infoManager = new UpgradeInfoManager(config);
    }

    public Context getContext() {
        return context;
    }

    public void checkUpgrade(UpgradeCallback callback, boolean useAnchor) {
        if (PatchProxy.proxy(new Object[]{callback, new Byte(useAnchor ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10103).isSupported) {
            return;
        }
        // Both early returns exit silently, without calling the callback.
        if (!infoManager.shouldCheckUpgrade(context)) {
            return;
        }

        if (installer.isDownloading()) {
            return;
        }

        NetworkUtils.executeTask(config, new CheckUpgradeTask(this, callback, useAnchor));
    }

    /**
     * Called from CheckUpgradeTask.run. callback may be null: each notification is then skipped,
     * but the download decision still runs.
     */
    final void doCheckUpgrade(UpgradeCallback callback, boolean useAnchor) {
        if (PatchProxy.proxy(new Object[]{callback, new Byte(useAnchor ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10104).isSupported) {
            return;
        }
        // 1.获取版本更新信息
        UpgradeInfo upgradeInfo = infoManager.fetchUpgradeInfo(mainHandler, callback);
        // A null result ends the check here with no further notification from this method.
        if (upgradeInfo == null) {
            return;
        }
        // Valid info always reports onVersionInfoSuccess(true) whatever isForceUpdate says. Info that is not
        // valid reports onVersionInfoSuccess(false).
        if (infoManager.isValid(upgradeInfo)) {
            // 2.更新信息有效时通知UI界面
            if (callback != null) {
                mainHandler.post(new NotifyForcedUpdateTask(callback, upgradeInfo));
            }
            // 3.检查并下载更新包
            if (installer.hasDownloadApk(upgradeInfo)) {
                if (callback != null) {
                    // Handler runs posts in order, so onVersionInfoSuccess(true) reaches the
                    // callback before onVersionInfo.
                    mainHandler.post(new NotifyDownloadedTask(callback, upgradeInfo));
                }
            } else if (useAnchor || NetworkUtils.isWifiConnected(context) || (infoManager.isForceUpdate(upgradeInfo) && NetworkUtils.isNetworkAvailable(context))) {
                installer.clearDownloadDir();
                installer.downloadApk(callback, upgradeInfo);
            }
        } else if (callback != null) {
            mainHandler.post(new NotifyOptionalUpdateTask(callback, upgradeInfo));
        }
    }

    static final void notifyForcedUpdate(UpgradeCallback callback, final UpgradeInfo upgradeInfo) {
        if (PatchProxy.proxy(new Object[]{callback, upgradeInfo}, null, changeQuickRedirect, true, 10102).isSupported) {
            return;
        }
        // callback is never null here, because doCheckUpgrade posts only when it has one.
        callback.onVersionInfoSuccess(true, upgradeInfo);
    }

    static final void notifyDownloaded(UpgradeCallback callback, final UpgradeInfo upgradeInfo) {
        if (PatchProxy.proxy(new Object[]{callback, upgradeInfo}, null, changeQuickRedirect, true, 10101).isSupported) {
            return;
        }
        callback.onVersionInfo(upgradeInfo);
    }

    static final void notifyOptionalUpdate(UpgradeCallback callback, final UpgradeInfo upgradeInfo) {
        if (PatchProxy.proxy(new Object[]{callback, upgradeInfo}, null, changeQuickRedirect, true, 10097).isSupported) {
            return;
        }
        callback.onVersionInfoSuccess(false, upgradeInfo);
    }

    public boolean showUpgradeDialogIfNeed(FragmentManager fragmentManager, final UpgradeInfo upgradeInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragmentManager, upgradeInfo}, this, changeQuickRedirect, false, 10094);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns false when not initialised, when either argument is null, or when
        // shouldShowDialog rejects the info.
        if (!initialized || fragmentManager == null || upgradeInfo == null || !shouldShowDialog(upgradeInfo)) {
            return false;
        }

        // A visible dialog blocks a new one; a held dialog that is no longer visible is dismissed
        // before being replaced, so at most one dialog is tracked.
        if (upgradeDialog != null) {
            Log.e(tag, "showUpgradeDialogIfNeed: " + upgradeDialog.isVisible());
            if (upgradeDialog.isVisible()) {
                return false;
            } else {
                upgradeDialog.dismissAllowingStateLoss();// 避免重复弹窗
            }
        }
        Log.e(tag, "showUpgradeDialogIfNeed: ");
        upgradeDialog = UpgradeDialog.newInstance(upgradeInfo);
        upgradeDialog.setConfirmListener(new InstallClickListener(this, upgradeInfo));
        upgradeDialog.setCancelListener(new CancelClickListener(this));
        // A forced update makes the dialog non-cancelable, so the back key and outside touches
        // cannot close it.
        if (infoManager.isForceUpdate((upgradeInfo))) {
            upgradeDialog.setCancelable(false);
        }
        try {
            upgradeDialog.show(fragmentManager, "upgradeDialog");
            upgradeDialog.setAutoDownload(false);
            // lastShowTime is updated only when show does not throw.
            lastShowTime = System.currentTimeMillis();
        } catch (Throwable e) {
            Log.i(tag, "showUpgradeDialogIfNeed: " + e.getMessage());
        }
        // A new dialog was built, so true is returned even when show threw.
        return true;
    }

    /**
     * Called from InstallClickListener. The dialog is closed and forgotten first, so the next
     * showUpgradeDialogIfNeed builds a fresh one; install errors are only logged.
     */
    final void installUpgrade(final UpgradeInfo upgradeInfo) {
        if (PatchProxy.proxy(new Object[]{upgradeInfo}, this, changeQuickRedirect, false, 10108).isSupported) {
            return;
        }
        if (upgradeDialog != null) {
            upgradeDialog.dismissAllowingStateLoss();
            upgradeDialog = null;
        }
        try {
            File apkFile = installer.getDownloadFile(upgradeInfo);
            // With a null file nothing is installed and no error is reported.
            if (apkFile != null) {
                ApkInstaller.installApk(context, apkFile);
            }
        } catch (Throwable e) {
            Log.i(tag, "showUpgradeDialogIfNeed: " + e.getMessage());
        }
    }

    /**
     * Called from CancelClickListener. The dismissal is recorded in infoManager before the dialog
     * closes, and clearing the reference lets the next showUpgradeDialogIfNeed build a new dialog.
     */
    final void dismissUpgradeDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10107).isSupported) {
            return;
        }
        infoManager.markDismissed(true);
        upgradeDialog.dismissAllowingStateLoss();
        upgradeDialog = null;
    }

    private boolean shouldShowDialog(UpgradeInfo upgradeInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{upgradeInfo}, this, changeQuickRedirect, false, 10096);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True only when infoManager.isSkipped returns true for this info and its package is
        // already on disk.
        return infoManager.isSkipped(upgradeInfo) && installer.hasDownloadApk(upgradeInfo);
    }

    public boolean isDownloading() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10105);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return installer.isDownloading();
    }

    public interface UpgradeCallback {
        void onNetError(String msg);

        void onVersionInfoSuccess(boolean hasUpdate, UpgradeInfo upgradeInfo);

        /** The package of the new version is on disk; by default the dialog is offered. */
        default void onVersionInfo(UpgradeInfo upgradeInfo) {
            // The default forwards to showUpgradeDialog, which does nothing unless overridden, so
            // an implementer overrides either method to react.
            showUpgradeDialog(upgradeInfo);
        }

        default void showUpgradeDialog(UpgradeInfo upgradeInfo) {
        }
    }
}
