/*
 * Decides where and when to react to a successful plugin fiction install. postPluginInstalled
 * moves to the UI thread through PluginInstallTask. dispatchPluginInstalled then stores the
 * install in pendingDownloadInfo and acts at once only if the app is in the foreground and the
 * current activity is resumed. A list screen (MainActivity or DownLoadActivity) gets a success
 * dialog, and a FictionDetailActivity for the matching game opens the loading screen. Otherwise
 * the manager registers itself as a resume listener, and the next resumed list screen unregisters
 * it and shows the dialog for the pending install.
 */
package com.ss.union.interactstory.base;

import android.app.Activity;

import com.bytedance.common.utility.Logger;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.agilelogger.ALog;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.union.base.BaseActivity;
import com.ss.union.core.appinfo.ActivityTracker;
import com.ss.union.interactstory.MainActivity;
import com.ss.union.interactstory.detail.FictionDetailActivity;
import com.ss.union.interactstory.download.OnPluginInstalledEvent;
import com.ss.union.interactstory.download.PluginFictionsManager;
import com.ss.union.interactstory.download.model.PluginFiction;
import com.ss.union.interactstory.downloadmanager.DownLoadActivity;
import com.ss.union.interactstory.fiction.FictionKt;
import com.ss.union.interactstory.plugin.FictionLoadingActivity;
import com.ss.union.interactstory.ui.dialog.PluginFictionInstallSuccessDialog;
import com.ss.union.interactstory.utils.ISDialogManager;
import com.ss.union.interactstory.utils.ThreadUtils;
import com.ss.union.model.FictionDetail;
import com.ss.union.model.core.Fiction;

public class PluginInstallManager implements ActivityTracker.ResumeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds a single install awaiting display. A later successful install overwrites it, so only
     * the newest one is shown.
     */
    private DownloadInfo pendingDownloadInfo;

    /**
     * Holder idiom: INSTANCE is created lazily, on the first getInstance call, and thread-safely
     * through JVM class initialization.
     */
    private static class SingletonHolder {

        private static final PluginInstallManager INSTANCE = new PluginInstallManager();

    }

    public static PluginInstallManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 992);
        if (proxy.isSupported) {
            return (PluginInstallManager) proxy.result;
        }
        return SingletonHolder.INSTANCE;
    }

    public void postPluginInstalled(OnPluginInstalledEvent installedTask) {
        if (PatchProxy.proxy(new Object[]{installedTask}, this, changeQuickRedirect, false, 998).isSupported) {
            return;
        }
        // Dispatch runs on the UI thread because it inspects the current activity and adds dialog
        // fragments.
        ThreadUtils.runOnUiThread(new PluginInstallTask(this, installedTask));
    }

    final void handlePluginInstalled(OnPluginInstalledEvent installedTask) {
        if (PatchProxy.proxy(new Object[]{installedTask}, this, changeQuickRedirect, false, 997).isSupported) {
            return;
        }
        dispatchPluginInstalled(installedTask);
    }

    @Override
    public void onResumed(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 991).isSupported) {
            return;
        }
        handleActivityResumed(activity);
    }

    private void handleActivityResumed(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 995).isSupported) {
            return;
        }
        // Only list screens consume the pending install on resume. Other screens leave the
        // listener registered for a later resume.
        if (!isListActivity(activity)) {
            return;
        }
        // Unregistering first means a single list-screen resume ends the wait, even when nothing
        // is pending.
        ActivityTracker.getInstance().removeResumeListener(this);
        if (hasPending()) {
            // findByDownloadInfo may return null by now. In that case showSuccessDialog does
            // nothing, but the pending install is still cleared.
            showSuccessDialog(PluginFictionsManager.findByDownloadInfo(pendingDownloadInfo), (BaseActivity) activity);
            clearPending();
        }
    }

    private void dispatchPluginInstalled(OnPluginInstalledEvent installedTask) {
        if (PatchProxy.proxy(new Object[]{installedTask}, this, changeQuickRedirect, false, 996).isSupported) {
            return;
        }
        Logger.d("PluginInstallManager", "onPluginInstalled:" + installedTask.isSuc());
        // 只监听插件游戏安装成功并缓存
        if (!installedTask.isSuc()) {
            return;
        }

        DownloadInfo downloadInfo = installedTask.getDownloadInfo();
        PluginFiction newestPluginFiction = PluginFictionsManager.findByDownloadInfo(downloadInfo);
        // Installs that PluginFictionsManager cannot match to a plugin fiction are dropped without
        // touching the pending state.
        if (newestPluginFiction == null) {
            return;
        }

        // Recorded before any display check, so every branch below that waits can find it again on
        // resume.
        pendingDownloadInfo = downloadInfo;

        boolean appInForeground = !ActivityTracker.getInstance().isInBackground();
        if (!appInForeground) {
            waitForActivity();
            ALog.d("PluginInstallManager", "当前APP在后台，游戏ID:" + installedTask.getDownloadInfo().g());
            return;
        }

        Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        // A null current activity fails both instanceof checks, so the install waits.
        if (!isListActivity(currentActivity) && !isDetailActivity(currentActivity)) {
            waitForActivity();
            ALog.d("PluginInstallManager", "当前 Activity 不符合展示规则，" +
                    " name:" + (currentActivity == null ? "null" : currentActivity.getClass().getSimpleName()) +
                    " gameId: " + downloadInfo.g());
            return;
        }

        BaseActivity baseActivity = (BaseActivity) currentActivity;
        // A current activity that is not yet resumed also waits. Only a later list-screen resume
        // will then show the dialog.
        if (!baseActivity.resumed) {
            ALog.d("PluginInstallManager", "当前 Activity resumed: " + false);
            waitForActivity();
            return;
        }

        // Detail screens get the loading flow instead of a dialog.
        if (isDetailActivity(currentActivity)) {
            showLoadingForDetail(newestPluginFiction, (FictionDetailActivity) currentActivity);
        } else {
            showInstallSuccess(newestPluginFiction, baseActivity);
        }
    }

    private void waitForActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 999).isSupported) {
            return;
        }
        ActivityTracker.getInstance().addResumeListener(this);
    }

    private void showLoadingForDetail(PluginFiction pluginFiction, FictionDetailActivity detailActivity) {
        if (PatchProxy.proxy(new Object[]{pluginFiction, detailActivity}, this, changeQuickRedirect, false, 994).isSupported) {
            return;
        }
        FictionDetail fictionDetail = detailActivity.fictionDetail;
        // A detail screen whose fiction is not loaded or is not a plugin keeps the install pending
        // and waits.
        if (fictionDetail == null || !FictionKt.isPlugin(fictionDetail)) {
            waitForActivity();
            return;
        }
        Fiction.GameInfo game = fictionDetail.getGame();
        String gamePkg = game == null ? null : game.getPkgName();
        String pluginPkg = pluginFiction.getPackageName();
        // The game package and the plugin package must be equal and non-null. A match clears the
        // pending install and opens FictionLoadingActivity from the detail page, and a mismatch
        // keeps waiting.
        if (gamePkg != null && gamePkg.equals(pluginPkg)) {
            clearPending();
            FictionLoadingActivity.openPluginLoadingActivity(detailActivity, pluginFiction, "detailpage");
        } else {
            waitForActivity();
        }
    }

    private void showInstallSuccess(PluginFiction newestPluginFiction, BaseActivity baseActivity) {
        if (PatchProxy.proxy(new Object[]{newestPluginFiction, baseActivity}, this, changeQuickRedirect, false, 990).isSupported) {
            return;
        }
        // 如果当前已经有该弹框展示，则新的不展示
        if (ISDialogManager.isHeadInstanceOf(PluginFictionInstallSuccessDialog.class)) {
            // Returning here keeps the install pending but registers no resume listener.
            ALog.d("PluginInstallManager", "收到插件游戏安装完成的回调," +
                    "但是此时已经有其他游戏展示 所以 " + newestPluginFiction.getFictionName() + " 不展示");
            return;
        }

        // Cleared before showing, so the resume path cannot show the same install a second time.
        clearPending();
        showSuccessDialog(newestPluginFiction, baseActivity);
    }

    private boolean isListActivity(Activity currentActivity) {
        return currentActivity instanceof MainActivity || currentActivity instanceof DownLoadActivity;
    }

    private boolean isDetailActivity(Activity currentActivity) {
        return currentActivity instanceof FictionDetailActivity;
    }

    private void showSuccessDialog(PluginFiction newestPluginFiction, BaseActivity baseActivity) {
        if (PatchProxy.proxy(new Object[]{newestPluginFiction, baseActivity}, this, changeQuickRedirect, false, 1000).isSupported) {
            return;
        }
        if (newestPluginFiction == null) {
            return;
        }
        // The dialog is queued through ISDialogManager at MIDDLE priority, together with its
        // paused state, rather than being shown directly.
        ISDialogManager.addDialogFragment(PluginFictionInstallSuccessDialog.newInstance(newestPluginFiction),
                baseActivity.getSupportFragmentManager(), ISDialogManager.Priority.MIDDLE, ISDialogManager.isPaused());
    }

    public void clearPending() {
        pendingDownloadInfo = null;
    }

    public void clearPendingIfSame(DownloadInfo downloadInfo) {
        if (PatchProxy.proxy(new Object[]{downloadInfo}, this, changeQuickRedirect, false, 993).isSupported) {
            return;
        }
        // Compares the g() values of both with ==. A null on either side, or unequal values,
        // leaves the pending install in place.
        if (pendingDownloadInfo != null && downloadInfo != null
                && downloadInfo.g() == pendingDownloadInfo.g()) {
            clearPending();
        }
    }

    private boolean hasPending() {
        return pendingDownloadInfo != null;
    }


}
