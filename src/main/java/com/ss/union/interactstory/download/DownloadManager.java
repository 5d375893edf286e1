/*
 * Coordinates downloads of plugin game APKs: one lazily built instance configures the download SDK
 * and a package-change receiver, then keeps per-model bindings keyed by model id with a URL-to-ids
 * index. Callers bind a PluginDownloadModel with a listener and optional DownloadActionHandler,
 * then call performDownloadAction, which runs a certification flow and dispatches on the first
 * bound listener's DownloadStatus either to the handler or to a default SDK start. SDK callbacks
 * (start, finish, fail, cancel) resolve the PluginFiction, post EventBus events, report stats and
 * schedule a delayed task-count check. A finished download is installed through PluginBridge, and
 * EnhancedDownloadListeners bound to its URL are marked ready, waiting, idle or installed as state
 * changes.
 */
package com.ss.union.interactstory.download;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sdk.openadsdk.TTDownloadEventLogger;
import com.ss.android.agilelogger.ALog;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.union.core.AppContextHolder;
import com.ss.union.core.ToastUtils;
import com.ss.union.core.appinfo.ActivityTracker;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.PluginInstallManager;
import com.ss.union.interactstory.certification.CertificationManager;
import com.ss.union.interactstory.certification.flow.CertificationCallback;
import com.ss.union.interactstory.download.config.AlertDialogProvider;
import com.ss.union.interactstory.download.config.AppInfoProvider;
import com.ss.union.interactstory.download.config.DownloadEventAdapter;
import com.ss.union.interactstory.download.config.DownloadNotificationHandler;
import com.ss.union.interactstory.download.config.HttpRequestExecutor;
import com.ss.union.interactstory.download.config.PermissionHelper;
import com.ss.union.interactstory.download.config.SchemeHandler;
import com.ss.union.interactstory.download.config.SdkSettingsProvider;
import com.ss.union.interactstory.download.listener.EnhancedDownloadListener;
import com.ss.union.interactstory.download.model.PluginFiction;
import com.ss.union.interactstory.download.util.DataMigrateUtil;
import com.ss.union.interactstory.download.util.DownloadUtil;
import com.ss.union.interactstory.download.util.HeadInterceptorRegistry;
import com.ss.union.interactstory.download.util.InterceptorRegistry;
import com.ss.union.interactstory.download.util.PackageUtil;
import com.ss.union.interactstory.download.util.PluginStatsReporter;
import com.ss.union.interactstory.plugin.FictionLoadingActivity;
import com.ss.union.interactstory.plugin.analytics.PluginEventReporter;
import com.ss.union.interactstory.plugin.installer.PluginBridge;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.interactstory.utils.ThreadUtils;
import com.ss.union.interactstory.video.util.FormatUtils;
import com.ss.union.model.core.CertificationModel;
import com.ss.union.model.core.Fiction;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载管理器
 */
public class DownloadManager {

    /**
     * Passed to every PatchProxy check in this class. Each method starts with that check; when the
     * result reports isSupported, the method returns at once, with the proxy's result when it
     * returns a value, and none of its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "DownloadManager";
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a partly constructed manager.
     */
    private static volatile DownloadManager instance;
    private final Context appContext;
    /**
     * Assigned once by initDownloader during construction; ensureSettingLabel later passes this
     * same object on.
     */
    private com.ss.android.socialbase.downloader.downloader.h downloader;
    /**
     * Created when the class loads and shared by the single instance; it reaches the SDK only when
     * setDownloadAdapter is called.
     */
    private static final com.ss.android.download.api.a.b_2 downloadAdapter = new com.ss.android.download.api.a.b_2();
    /**
     * Bound models by model id. storeBinding only inserts when the id is absent, so the first
     * model bound under an id is kept; isBound tests key presence here, which is what stops a
     * second bind of the same id.
     */
    private final LongSparseArray<PluginDownloadModel> bindModels = new LongSparseArray<>();
    /**
     * Maps each download URL to the ids of all models bound with it, in bind order. unBind removes
     * a list once it empties, so a list found here normally holds at least one id;
     * getDownloadState reads the first id's listener and getListenerForFiction the last.
     */
    private final androidx.collection.ArrayMap<String, List<Long>> urlToIds = new androidx.collection.ArrayMap<>();
    /**
     * Listener per model id, stored exactly as passed, so an id may map to null; getListeners
     * skips such entries.
     */
    private final LongSparseArray<DownloadStatusChangeListener> listeners = new LongSparseArray<>();
    /**
     * Optional action handler per model id; bind() stores null here, and performAction then always
     * falls through to its default path.
     */
    private final LongSparseArray<DownloadActionHandler> handlers = new LongSparseArray<>();
    /**
     * V3 event names that trigger a task-count check; needCheckTaskCountEvent compares them by
     * exact string equality.
     */
    private final String[] needCheckEvents = {"click_start", "click_pause", "download_resume", "download_notification_continue", "download_notification_pause"};
    /**
     * Counts from the previous checkDownloadTaskCount run, both starting at 0; they are kept only
     * so the next run can detect a move between zero and non-zero.
     */
    private int uncompletedTaskCount = 0;
    private int downloadingTaskCount = 0;
    /**
     * Download URLs whose last seen click event was click_pause; read by isClickPaused.
     */
    private final Map<String, Boolean> clickPausedUrls = new HashMap<>();

    /**
     * Logger handed to the SDK through getEventLogger. onEvent only logs the label, while
     * onV3Event forwards the event, may schedule a task-count check and tracks click pause and
     * continue per URL.
     */
    private final TTDownloadEventLogger eventLogger = new TTDownloadEventLogger() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onEvent(JSONObject jsonObject) {
            if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 5680).isSupported) {
                return;
            }
            try {
                // A missing "label" key throws JSONException, which is only printed, so a
                // malformed event has no effect beyond the stack trace.
                ALog.d(TAG, "onEvent:" + jsonObject.getString("label"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onV3Event(JSONObject jsonObject) {
            if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 5679).isSupported) {
                return;
            }
            try {
                // Without "V3EventName" the JSONException skips forwarding, the task-count check
                // and the pause tracking alike.
                String eventName = jsonObject.getString("V3EventName");

                // Forwarding happens before the task-count check and the pause tracking, so an
                // error further down still leaves the event reported.
                EventUtils.reportJson(eventName, jsonObject.getJSONObject("V3EventParams"));
                ALog.d(TAG, "onV3Event :" + eventName);
                // needCheckTaskCountEvent reads the event name again from the same object and
                // matches it against needCheckEvents.
                if (needCheckTaskCountEvent(jsonObject)) {
                    requestTaskCountCheck();
                }
                if ("click_pause".equals(eventName) || "click_continue".equals(eventName)) {
                    // The URL sits two objects deep, under extJson then extra; a missing layer or
                    // key throws JSONException, caught below, and clickPausedUrls stays unchanged.
                    JSONObject eventParams = jsonObject.getJSONObject("extJson").getJSONObject("extra");
                    String downloadUrl = eventParams.getString("download_url");
                    // A click_pause or click_continue without a download URL is ignored. The task
                    // count check above has already been requested by then.
                    if (TextUtils.isEmpty(downloadUrl)) {
                        return;
                    }
                    // URLs are added to this map on click_pause and removed on click_continue.
                    // Once a click_pause is seen for a URL, isClickPaused returns true for it until
                    // the download is continued by click.
                    if ("click_pause".equals(eventName)) {
                        clickPausedUrls.put(downloadUrl, true);
                    } else {
                        clickPausedUrls.remove(downloadUrl);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean shouldFilterOpenSdkLog() {
            return false;
        }
    };

    /**
     * Built once through a builder chain and passed to every SDK start call in defaultAction. Its
     * click_start, click_pause and click_continue labels are the same names onV3Event and
     * needCheckEvents look for.
     */
    private final com.ss.android.download.api.download.c_2 downloadButtonConfig = new com.ss.android.download.api.download.c_2.a_2().
            a("click_button").
            b("click_start").
            c("click_pause").
            d("click_continue").
            e("click_install").
            f("click_open").
            g("download_failed").
            a(true).
            d(true).
            b(true).
            c(true).a();

    /**
     * Construction order: register a two-callback listener with the downloader's c_2 class,
     * configure the SDK in initDownloader, then register the package-change receiver on the
     * application context. Only the listener's second callback triggers data migration; the first
     * just logs.
     */
    private DownloadManager(Context applicationContext) {
        appContext = applicationContext;
        com.ss.android.socialbase.downloader.downloader.c_2.a(new com.ss.android.socialbase.downloader.depend.l() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void a() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5678).isSupported) {
                    return;
                }
                ALog.i(TAG, "onStart:开始同步下载缓存");
            }

            @Override
            public void b() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5677).isSupported) {
                    return;
                }
                ALog.i(TAG, "onSuccess:下载缓存同步结束");
                // Migration starts only from this callback, after its log line, never directly
                // from the constructor.
                DataMigrateUtil.startMigration();
            }
        });
        initDownloader(applicationContext);
        registerPackageReceiver(applicationContext);
    }

    /**
     * Lazily creates the single instance with double-checked locking on the class object, always
     * from AppContextHolder.getApplication() rather than from any caller's context.
     */
    public static DownloadManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 5706);
        if (proxyResult.isSupported) {
            return (DownloadManager) proxyResult.result;
        }
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager(AppContextHolder.getApplication());
                }
            }
        }
        return instance;
    }

    public TTDownloadEventLogger getEventLogger() {
        return eventLogger;
    }

    /**
     * Builds the downloader with settings, two interceptor registries, a monitor, a notification
     * handler and the bounded executor from createDownloadExecutor, then configures the
     * downloadlib instance for this context with event, dialog, HTTP, scheme and background-check
     * providers, this app's package name plus ".TTSSFileProvider", and DownloadEventHandler.
     */
    private void initDownloader(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5712).isSupported) {
            return;
        }
        downloader = new com.ss.android.socialbase.downloader.downloader.h(context)
                .a(SdkSettingsProvider.INSTANCE)
                .a(new InterceptorRegistry())
                .a(com.ss.android.socialbase.monitor.a_2.a())
                .a(new HeadInterceptorRegistry())
                .a(DownloadNotificationHandler.INSTANCE)
                .a(createDownloadExecutor());
        com.ss.android.socialbase.monitor.a_2.a().a(AppInfoProvider.INSTANCE);
        com.ss.android.downloadlib.g downloadSdk = com.ss.android.downloadlib.g.a(context);
        downloadSdk.a(DownloadEventAdapter.INSTANCE);
        downloadSdk.a()
                .a(AlertDialogProvider.INSTANCE)
                .a(HttpRequestExecutor.INSTANCE)
                .a(SchemeHandler.INSTANCE)
                .a(new com.ss.android.downloadlib.c_2() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void a(DownloadInfo downloadInfo, BaseException e, int scene) {
                        if (PatchProxy.proxy(new Object[]{downloadInfo, e, new Integer(scene)}, this, changeQuickRedirect, false, 5681).isSupported) {
                            return;
                        }
                        super.a(downloadInfo, e, scene);
                    }
                })
                .a(new com.ss.android.download.api.model.a_2.a_3()
                        .b(String.valueOf(3031))
                        .a(appContext.getApplicationInfo().name)
                        .a())
                .a(AppBackgroundChecker.instance)
                .a(new com.ss.android.download.api.config.d_2() {
                    @Override
                    public boolean a(boolean is4GDialog) {
                        return false;
                    }
                })
                .a(context.getPackageName() + ".TTSSFileProvider")
                .a(DownloadEventHandler.instance);
    }

    static final void clearStorageSpace() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 5702).isSupported) {
            return;
        }
        ALog.d(TAG, "clearStorageSpace 开始清理空间");
    }

    /**
     * The intent filter comes from PackageChangeReceiver.createIntentFilter; since the constructor
     * runs once per process, one receiver is registered.
     */
    private void registerPackageReceiver(Context applicationContext) {
        if (PatchProxy.proxy(new Object[]{applicationContext}, this, changeQuickRedirect, false, 5720).isSupported) {
            return;
        }
        applicationContext.registerReceiver(new PackageChangeReceiver(), PackageChangeReceiver.createIntentFilter());
    }

    /**
     * Acts only on downloads that PluginFictionsManager maps to a PluginFiction. Order: post
     * OnDownloadCancelEvent, mark that URL's enhanced listeners idle, schedule a task-count check,
     * and delete the fiction record last, after listeners have been told.
     */
    public void onDownloadCanceled(final DownloadInfo downloadInfo) {
        if (PatchProxy.proxy(new Object[]{downloadInfo}, this, changeQuickRedirect, false, 5710).isSupported) {
            return;
        }
        ALog.d(TAG, "onCanceled: " + downloadInfo.h());
        PluginFiction pluginFiction = PluginFictionsManager.findByDownloadInfo(downloadInfo);
        if (pluginFiction == null) {
            return;
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new OnDownloadCancelEvent(downloadInfo));

        notifyDownloadCancel(downloadInfo);
        requestTaskCountCheck();

        DownloadUtil.deleteFiction(pluginFiction);
    }

    /**
     * Handles only downloads with a PluginFiction. A non-null exception posts
     * OnDownloadFailedEvent and may show the no-space toast; every case schedules a task-count
     * check and reports the failure with the exception's code, or 0 when it is null.
     */
    public void onDownloadFailed(final DownloadInfo downloadInfo, BaseException e) {
        if (PatchProxy.proxy(new Object[]{downloadInfo, e}, this, changeQuickRedirect, false, 5723).isSupported) {
            return;
        }
        ALog.e(TAG, "url=" + downloadInfo.j());
        PluginFiction pluginFiction = PluginFictionsManager.findByDownloadInfo(downloadInfo);
        if (pluginFiction == null) {
            return;
        }
        if (e != null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new OnDownloadFailedEvent(downloadInfo, e));
            // Either of these two codes shows the same no-space string that checkStorageSpace
            // shows.
            if (e.a() == 1006 || e.a() == 1052) {
                ToastUtils.show(AppContextHolder.getApplication(), R.string.is_tip_no_space);
            }
            ALog.e(TAG, "下载失败:errCode=" + e.a() + ",msg=" + e.b(), e);
        } else {
            ALog.e(TAG, "exception=null");
        }

        requestTaskCountCheck();
        PluginStatsReporter.reportFailure(pluginFiction.getFictionId(), downloadInfo.av(), downloadInfo.aY(), e == null ? 0 : e.a());
    }

    /**
     * 安装完毕的处理
     */
    public void onInstalled(String pkg) {
        if (PatchProxy.proxy(new Object[]{pkg}, this, changeQuickRedirect, false, 5709).isSupported) {
            return;
        }
        // Unlike the other callbacks, this one does no PluginFiction lookup and schedules no
        // task-count check; it posts OnInstalledEvent for whatever package name it is given.
        org.greenrobot.eventbus.EventBus.getDefault().post(new OnInstalledEvent(pkg));
        ALog.d(TAG, "onInstalled: intro" + pkg);
    }

    /**
     * Resolves the PluginFiction, falling back to the bound model when the fiction was never
     * stored. Then, in order, it posts OnDownloadFinishEvent with the package name, starts plugin
     * installation, schedules a task-count check and reports success.
     */
    public void onDownloadFinished(DownloadInfo downloadInfo) {
        if (PatchProxy.proxy(new Object[]{downloadInfo}, this, changeQuickRedirect, false, 5739).isSupported) {
            return;
        }
        PluginFiction pluginFiction = PluginFictionsManager.findByDownloadInfo(downloadInfo);
        if (pluginFiction == null) {
            ALog.i(TAG, "onDownloadFinished pluginFiction=null");
            // Fallback: the value of downloadInfo.j() is looked up in urlToIds, which is keyed by
            // download URL. With no bound id the download is not one of this manager's models and
            // is left alone.
            List<Long> ids = urlToIds.get(downloadInfo.j());
            if (ids == null || ids.isEmpty()) {
                ALog.d(TAG, "handleDownloadFinished:穿山甲任务");
                return;
            }
            com.bytedance.services.apm.api.a_2.a("handleDownloadFinished:兜底，finish时发现没存储fiction，调用start存储");
            ALog.d(TAG, "handleDownloadFinished:兜底，finish时发现没存储fiction，调用start存储");
            // Uses the first bound id's model; calling onDownloadStart stamps and saves its
            // fiction, so the lookup succeeds for later callbacks. If that model is gone,
            // pluginFiction stays null and the method stops below.
            PluginDownloadModel downloadModel = bindModels.get(ids.get(0));
            if (downloadModel != null) {
                onDownloadStart(downloadModel);
                pluginFiction = downloadModel.getFiction();
            }
        }
        ALog.d(TAG, "handleDownloadFinished:continue,fiction!=null?" + (pluginFiction != null));
        // Reached only when both the stored lookup and the fallback failed; no event, install or
        // stats follow.
        if (pluginFiction == null) {
            com.bytedance.services.apm.api.a_2.a("fiction==null");
            return;
        }

        org.greenrobot.eventbus.EventBus.getDefault().post(new OnDownloadFinishEvent(downloadInfo, pluginFiction.getPackageName()));

        installPluginFiction(downloadInfo, pluginFiction);

        requestTaskCountCheck();

        PluginStatsReporter.reportSuccess(pluginFiction.getFictionId(), downloadInfo.av(), downloadInfo.aY());

    }

    /**
     * Only PluginDownloadModels carrying a fiction are handled. It posts OnDownloadStartEvent,
     * schedules a task-count check, stamps the current wall-clock time as start time and saves the
     * fiction, then reports the start and records the fiction id. onDownloadFinished also calls it
     * as a fallback.
     */
    public void onDownloadStart(DownloadModel downloadModel) {
        if (PatchProxy.proxy(new Object[]{downloadModel}, this, changeQuickRedirect, false, 5689).isSupported) {
            return;
        }
        ALog.d(TAG, "onDownloadStart: " + downloadModel.getName());
        if (!(downloadModel instanceof PluginDownloadModel)) {
            return;
        }
        PluginFiction pluginFiction = ((PluginDownloadModel) downloadModel).getFiction();
        if (pluginFiction == null) {
            return;
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new OnDownloadStartEvent(downloadModel));

        requestTaskCountCheck();

        pluginFiction.setDownloadStartTime(System.currentTimeMillis());
        DownloadUtil.saveFiction(pluginFiction);

        PluginStatsReporter.reportStart(pluginFiction.getFictionId());
        DownloadUtil.recordDownload(pluginFiction.getFictionId());
    }

    /**
     * performDownloadAction calls this whenever addownload.j.e() is not PermissionHelper.INSTANCE,
     * so the helper is installed on demand before each action.
     */
    public void setDownloadStrategy() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5714).isSupported) {
            return;
        }
        this.getDownloader().a().a(PermissionHelper.INSTANCE);
    }

    public void setDownloadAdapter() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5728).isSupported) {
            return;
        }
        this.getDownloader().a().a(downloadAdapter);
    }

    /**
     * 是否为需要检查下载任务数的事件
     */
    private boolean needCheckTaskCountEvent(JSONObject jsonObject) {
        // Linear scan of needCheckEvents. The "label" key is read before the event name, so an
        // event without a label throws, lands in the catch and counts as not needing a check.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 5700);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        try {
            Log.d(TAG, "needCheckTaskCountEvent: " + jsonObject.getString("label"));
            String eventKey = jsonObject.getString("V3EventName");
            for (String key : needCheckEvents) {
                if (key.equals(eventKey)) {
                    return true;
                }
            }
            return false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 完成插件化的安装和加载
     */
    public void installPluginFiction(DownloadInfo info, PluginFiction pluginFiction) {
        // Null info does nothing: no install, no listener notice, no report. The APK path joins
        // info.k() and info.h() with the platform separator, e.g. "/data/dl" and "a.apk" give
        // "/data/dl/a.apk". The elapsed time is taken from SystemClock.elapsedRealtime, so clock
        // changes do not affect it.
        if (PatchProxy.proxy(new Object[]{info, pluginFiction}, this, changeQuickRedirect, false, 5694).isSupported) {
            return;
        }
        if (info == null) {
            return;
        }
        ALog.d(TAG, "安装插件化游戏: " + pluginFiction.getFictionName());
        String apkPath = info.k() + File.separator + info.h();
        long start = SystemClock.elapsedRealtime();
        try {
            // The PluginDownloadTask receives this manager, the fiction, the start time and the
            // info; the catch below covers only exceptions thrown synchronously by installPlugin.
            PluginBridge.installPlugin(apkPath,
                    pluginFiction.getPackageName(),
                    pluginFiction.getVersionCode(),
                    new PluginDownloadTask(DownloadManager.this, pluginFiction, start, info));
        } catch (Exception exception) {
            ALog.e(TAG, "插件化安装失败:" + info.h(), exception);
            // On a synchronous failure the bound listeners get markReady with loaded=false, and
            // the install is reported as failed with code -405 and the time elapsed since start.
            notifyDownloadStatus(info, false);
            reportPluginInstall(false, pluginFiction.getFictionId(), SystemClock.elapsedRealtime() - start, pluginFiction.getApkSize(), -405);
        }
    }

    /**
     * 分两个通道通知下载完成
     *
     * @param downloadInfo 下载信息
     * @param loaded       是否通过插件化安装并加载
     */
    void notifyDownloadStatus(final DownloadInfo downloadInfo, boolean loaded) {
        // Notifies through two channels: an OnPluginInstalledEvent via PluginInstallManager, then
        // markReady on every EnhancedDownloadListener bound to downloadInfo.j(). One
        // DownloadShortInfo is built from the info and shared by all those listeners; other
        // listener types are skipped.
        if (PatchProxy.proxy(new Object[]{downloadInfo, new Byte(loaded ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5726).isSupported) {
            return;
        }
        PluginInstallManager.getInstance().postPluginInstalled(new OnPluginInstalledEvent(downloadInfo, loaded));

        List<DownloadStatusChangeListener> changeListeners = getListeners(downloadInfo.j());
        DownloadShortInfo downloadShortInfo = new DownloadShortInfo();
        downloadShortInfo.updateFromNewDownloadInfo(downloadInfo);
        for (DownloadStatusChangeListener changeListener : changeListeners) {
            if (!(changeListener instanceof EnhancedDownloadListener)) {
                continue;
            }
            ((EnhancedDownloadListener) changeListener).markReady(downloadShortInfo, loaded);
        }
    }

    void reportPluginInstall(boolean loaded, long fictionId, long costTime, long apkSize, int errCode) {
        // errCode is only passed on when loaded is false; the success report ignores it.
        if (PatchProxy.proxy(new Object[]{new Byte(loaded ? (byte) 1 : (byte) 0), new Long(fictionId), new Long(costTime), new Long(apkSize), new Integer(errCode)}, this, changeQuickRedirect, false, 5736).isSupported) {
            return;
        }
        if (loaded) {
            PluginEventReporter.INSTANCE.reportInstallSuccess(fictionId, apkSize, costTime);
        } else {
            PluginEventReporter.INSTANCE.reportInstallFailure(fictionId, apkSize, costTime, errCode);
        }
    }

    private ThreadPoolExecutor createDownloadExecutor() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5715);
        if (proxyResult.isSupported) {
            return (ThreadPoolExecutor) proxyResult.result;
        }

        // Three core and three maximum threads, 15-second keep-alive and a queue capped at 128.
        // Three running plus 128 queued is 131 tasks; under the default rejection policy the 132nd
        // submission throws RejectedExecutionException. Three is also the limit
        // isDownloadQueueFull uses.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                3,
                3,
                15,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(128),
                new com.ss.android.socialbase.downloader.i.a_2("DownloadThreadPool-mix-fixed", true));
        try {
            // Lets even the three core threads exit after 15 seconds idle. Any throwable here is
            // only printed, and the executor is returned either way.
            executor.allowCoreThreadTimeOut(true);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return executor;
    }

    private void requestTaskCountCheck() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5711).isSupported) {
            return;
        }
        // Every internal trigger uses the non-forced check, so an event is posted only when a
        // count crosses zero.
        postTaskCountCheck(false);
    }

    public void postTaskCountCheck(boolean force) {
        if (PatchProxy.proxy(new Object[]{new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5727).isSupported) {
            return;
        }
        // 延迟 800ms 后检查下载任务数
        ThreadUtils.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {

                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5682).isSupported) {
                    return;
                }
                checkDownloadTaskCount(force);
            }
        }, 800L);
    }

    /**
     * Recounts from DownloadUtil.getSavedDownloadInfos. A task is uncompleted when its q() value
     * passes isRecoverableError, and downloading when it is also in the active task list or its
     * q() value counts as running. Both counts are stored before the event decision, so the next
     * run compares against these numbers.
     */
    private void checkDownloadTaskCount(boolean force) {
        if (PatchProxy.proxy(new Object[]{new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5729).isSupported) {
            return;
        }

        if (force) {
            //强迫刷新，就清空为0，这样一定会刷新
            uncompletedTaskCount = 0;
            downloadingTaskCount = 0;
        }
        // 必要的数据
        // 1.是否有未完成的任务
        // 2.是否有正在下载的任务
        int lastUncompletedTaskCount = uncompletedTaskCount;
        int lastDownloadingTaskCount = downloadingTaskCount;

        int curUncompletedTaskCount = 0;
        int curDownloadingTaskCount = 0;

        List<DownloadInfo> downloadInfoList = DownloadUtil.getSavedDownloadInfos();
        for (DownloadInfo info : downloadInfoList) {
            if (isRecoverableError(info.q())) {
                curUncompletedTaskCount++;
                boolean isTaskDownloading = isTaskDownloading(info.g());
                // Either signal alone is enough: a task in the active list counts even if its q()
                // is not 1, 2 or 4, and vice versa.
                if (isTaskDownloading || isStatusRunning(info.q())) {
                    curDownloadingTaskCount++;
                }
            }
        }
        // 赋值给成员变量
        uncompletedTaskCount = curUncompletedTaskCount;
        downloadingTaskCount = curDownloadingTaskCount;
        ALog.i(TAG, "checkDownloadTaskCount: curUncompletedTaskCount=" + curUncompletedTaskCount + ",curDownloadingTaskCount=" + curDownloadingTaskCount);
        // 发送下载任务数改变的事件
        // 如果有任意一个从0到非0,或者任意一个从非0到0,进行
        boolean needSendEvent = (lastDownloadingTaskCount == 0 && curDownloadingTaskCount > 0) ||
                (lastUncompletedTaskCount == 0 && curUncompletedTaskCount > 0) ||
                (lastDownloadingTaskCount > 0 && curDownloadingTaskCount == 0) ||
                (lastUncompletedTaskCount > 0 && curUncompletedTaskCount == 0);
        // Example: last uncompleted 2 and downloading 1, now 2 and 0. Downloading fell to zero, so
        // an event goes out with hasUncompleted true and hasDownloading false. Going from 2 and 1
        // to 3 and 2 crosses no zero, so nothing is sent. force both zeroes the old counts above
        // and bypasses this test.
        if (!force && !needSendEvent) {
            ALog.i("DownloadManager", "不需要发送事件");
            return;
        }
        boolean hasUncompletedFiction = curUncompletedTaskCount > 0;
        boolean hasDownloadingFiction = curDownloadingTaskCount > 0;

        OnDownloadTaskCountChangeEvent event = new OnDownloadTaskCountChangeEvent(hasUncompletedFiction, hasDownloadingFiction);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        ALog.i(TAG, "send event:" + event.toString());
    }

    private void notifyDownloadCancel(DownloadInfo downloadInfo) {
        if (PatchProxy.proxy(new Object[]{downloadInfo}, this, changeQuickRedirect, false, 5695).isSupported) {
            return;
        }
        // Only EnhancedDownloadListeners are marked idle; the early return skips logging a count
        // when nothing is bound to the URL.
        List<DownloadStatusChangeListener> listeners = getListeners(downloadInfo.j());
        if (listeners.isEmpty()) {
            ALog.d(TAG, "notifyDownloadCancel: 没有listener");
            return;
        }

        ALog.d(TAG, "notifyDownloadCancel: listener count=" + listeners.size());
        for (DownloadStatusChangeListener listener : listeners) {
            if (listener instanceof EnhancedDownloadListener) {
                ((EnhancedDownloadListener) listener).markIdle(downloadInfo);
            }
        }
    }

    /**
     * Returns a new list on each call, so callers may modify it freely. An empty or unknown URL
     * yields an empty list; ids whose listener is missing or null are skipped, and order follows
     * the bind order in urlToIds.
     */
    public List<DownloadStatusChangeListener> getListeners(String downloadUrl) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{downloadUrl}, this, changeQuickRedirect, false, 5696);
        if (proxyResult.isSupported) {
            return (List<DownloadStatusChangeListener>) proxyResult.result;
        }
        List<DownloadStatusChangeListener> result = new ArrayList<>();
        if (TextUtils.isEmpty(downloadUrl)) {
            return result;
        }
        List<Long> ids = urlToIds.get(downloadUrl);
        if (ids == null || ids.isEmpty()) {
            return result;
        }
        for (Long id : ids) {
            DownloadStatusChangeListener listener = listeners.get(id);
            if (listener == null) {
                continue;
            }
            result.add(listener);
        }
        return result;
    }

    void rebindByUrl(String downloadUrl) {
        if (PatchProxy.proxy(new Object[]{downloadUrl}, this, changeQuickRedirect, false, 5722).isSupported) {
            return;
        }
        // Rebinds every bound model whose getExtraInfo equals the given string.
        ALog.d(TAG, "rebind:" + downloadUrl);
        for (int i = 0, size = bindModels.size(); i < size; i++) {
            PluginDownloadModel value = bindModels.valueAt(i);
            if (downloadUrl.equals(value.getExtraInfo())) {
                rebindModel(value);
            }
        }
    }

    /**
     * 将对应的bind,解绑并重新绑定
     */
    private void rebindModel(PluginDownloadModel pluginDownloadModel) {
        // Listener and handler are read before unBind because unBind removes them from both maps;
        // the model is then bound again with them under the application context.
        if (PatchProxy.proxy(new Object[]{pluginDownloadModel}, this, changeQuickRedirect, false, 5691).isSupported) {
            return;
        }
        ALog.d(TAG, "rebind: " + pluginDownloadModel.getName());
        DownloadStatusChangeListener listener = listeners.get(pluginDownloadModel.getId());
        DownloadActionHandler handler = handlers.get(pluginDownloadModel.getId());
        unBind(pluginDownloadModel);
        bindWithHandler(AppContextHolder.getApplication(), pluginDownloadModel, listener, handler);
    }

    /**
     * 绑定下载模型与监听器，已绑定过的不会重复绑定
     */
    public void bind(final Context context, final PluginDownloadModel pluginDownloadModel, DownloadStatusChangeListener listener) {
        if (PatchProxy.proxy(new Object[]{context, pluginDownloadModel, listener}, this, changeQuickRedirect, false, 5744).isSupported) {
            return;
        }
        // Binds with no action handler, so performAction will use its default branches for this
        // model.
        bindWithHandler(context, pluginDownloadModel, listener, null);
    }

    public void bindWithHandler(final Context context, final PluginDownloadModel pluginDownloadModel, DownloadStatusChangeListener listener, DownloadActionHandler handler) {
        if (PatchProxy.proxy(new Object[]{context, pluginDownloadModel, listener, handler}, this, changeQuickRedirect, false, 5693).isSupported) {
            return;
        }
        // Order matters: the label setting is ensured before the bound check, so even a repeat
        // bind call does that step. A model already bound under its id keeps its old listener and
        // handler; to replace them, unBind first, as rebindModel does.
        if (context == null || pluginDownloadModel == null) {
            ALog.d(TAG, "bind: context == null || downloadModel == null");
            return;
        }
        //确保加好下载标识
        ensureSettingLabel();

        if (isBound(pluginDownloadModel)) {
            ALog.d(TAG, "download id=" + pluginDownloadModel.getId() + " 已经绑定");
            return;
        }
        ALog.d(TAG, "bind called for " + pluginDownloadModel.getName() + ",bind id=" + pluginDownloadModel.getId());
        storeBinding(pluginDownloadModel, listener, handler);
        // The id is narrowed to int for the SDK call; the maps in this class keep the full long
        // id.
        getDownloader().a(context,
                (int) pluginDownloadModel.getId(),
                listener,
                pluginDownloadModel);
    }

    private void ensureSettingLabel() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5738).isSupported) {
            return;
        }
        // Runs on every bind, but once D() reports the "is_setting_label" key it returns without
        // calling into g.
        boolean isSet = com.ss.android.socialbase.downloader.downloader.c_2.D().has("is_setting_label");
        if (isSet) {
            return;
        }
        com.ss.android.socialbase.downloader.downloader.g.a(downloader, true);
    }

    private void storeBinding(PluginDownloadModel pluginDownloadModel, DownloadStatusChangeListener listener, DownloadActionHandler handler) {
        if (PatchProxy.proxy(new Object[]{pluginDownloadModel, listener, handler}, this, changeQuickRedirect, false, 5701).isSupported) {
            return;
        }
        // An EnhancedDownloadListener is given the model and reset before being stored, so it
        // starts from a clean state for this binding.
        if (listener instanceof EnhancedDownloadListener) {
            EnhancedDownloadListener enhancedListener = (EnhancedDownloadListener) listener;
            enhancedListener.setPluginModel(pluginDownloadModel);
            enhancedListener.reset();
        }

        long id = pluginDownloadModel.getId();
        // The model map keeps the first model per id, while the listener and handler maps are
        // overwritten; a null listener or handler is stored as given.
        if (bindModels.get(id) == null) {
            bindModels.put(id, pluginDownloadModel);
        }
        listeners.put(id, listener);
        List<Long> ids = urlToIds.get(pluginDownloadModel.getDownloadUrl());
        if (ids == null) {
            ids = new ArrayList<>();
            urlToIds.put(pluginDownloadModel.getDownloadUrl(), ids);
        }
        // Appends this id to the URL's list, creating the list on first use; unBind removes it
        // again.
        ids.add(id);
        handlers.put(id, handler);
    }

    public boolean checkInstallInfo(PluginDownloadModel pluginDownloadModel, EnhancedDownloadListener downloadListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pluginDownloadModel, downloadListener}, this, changeQuickRedirect, false, 5713);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        ALog.d(TAG, "checkInstallInfo:" + pluginDownloadModel.getName());
        // For these models getExtraInfo is treated as the package name. The fiction lookup may
        // find nothing, and getDownloadInfoByFiction then decides the info, which
        // handleInstalledState accepts as null.
        String packageName = pluginDownloadModel.getExtraInfo();
        PluginFiction pluginFiction = PluginFictionsManager.INSTANCE.findByPackageName(packageName);
        DownloadInfo downloadInfo = DownloadUtil.getDownloadInfoByFiction(pluginFiction);

        return handleInstalledState(downloadInfo, packageName, downloadListener, pluginDownloadModel);
    }

    /**
     * 插件化安装了吗
     *
     * @param downloadInfo   该url的info
     * @param pkgName        包名
     * @param downloadListen 监听器
     */
    private boolean handleInstalledState(DownloadInfo downloadInfo, String pkgName, EnhancedDownloadListener downloadListen, PluginDownloadModel pluginDownloadModel) {
        // Returns true when the listener has been told of an install or an update. With no info or
        // q() not equal to -3, only the system package check counts. With q() equal to -3 and the
        // plugin loaded, the result is always true, and needUpdate plus isPluginInstalled pick
        // between onInstalled and markUpdate. Otherwise the system package check decides again.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{downloadInfo, pkgName, downloadListen, pluginDownloadModel}, this, changeQuickRedirect, false, 5688);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (downloadInfo == null || downloadInfo.q() != -3) {
            // 没有存储的cache，或者存储了但没正常完成
            if (PackageUtil.isPackageInstalled(pkgName)) {
                ALog.d(TAG, "手机本地已安装");
                // onInstalled receives null here, because the app was found on the device rather
                // than through a stored download record.
                downloadListen.onInstalled(null);
                return true;
            } else {
                ALog.d(TAG, "checkInstallInfoReal:手机本地未安装");
            }
            return false;
        }
        if (PluginBridge.isPluginLoaded(pkgName)) {
            ALog.d(TAG, "已通过插件化安装");
            // 插件化安装而且已经加载，需要判断是否需要更新
            if (needUpdate(pluginDownloadModel)) {
                ALog.d(TAG, "需要更新");
                // When an update is needed, isPluginInstalled true means the listener still
                // reports installed with the stored info; false means it is marked for update.
                if (PluginBridge.isPluginInstalled(appContext, pkgName)) {
                    ALog.d(TAG, "待更新游戏在后台运行");
                    notifyInstalled(downloadInfo, downloadListen);
                } else {
                    ALog.d(TAG, "待更新游戏未在后台运行");
                    downloadListen.markUpdate(pluginDownloadModel);
                }

            } else {
                ALog.d(TAG, "不需要更新");
                notifyInstalled(downloadInfo, downloadListen);
            }
            return true;
        }
        // 插件未加载,判断手机上有没有安装
        if (PackageUtil.isPackageInstalled(pkgName)) {
            ALog.d(TAG, "手机本地已安装");
            downloadListen.onInstalled(null);
            return true;
        } else {
            ALog.d(TAG, "未检测到安装信息");
        }
        return false;
    }

    /**
     * 安装了
     *
     * @param downloadListen 下载状态
     */
    private void notifyInstalled(DownloadInfo downloadInfo, EnhancedDownloadListener downloadListen) {
        // Wraps the stored info in a fresh DownloadShortInfo so the listener receives the size and
        // state data alongside the install notice.
        if (PatchProxy.proxy(new Object[]{downloadInfo, downloadListen}, this, changeQuickRedirect, false, 5697).isSupported) {
            return;
        }
        DownloadShortInfo downloadShortInfo = new DownloadShortInfo();
        downloadShortInfo.updateFromNewDownloadInfo(downloadInfo);
        downloadListen.onInstalled(downloadShortInfo);
    }

    // 插件已加载且模型的版本号大于已安装插件的版本号时需要更新
    private boolean needUpdate(PluginDownloadModel pluginDownloadModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pluginDownloadModel}, this, changeQuickRedirect, false, 5734);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        String packageName = pluginDownloadModel.getExtraInfo();
        // A plugin that is not loaded never needs an update here, and no version is read. Example:
        // model versionCode 12 against plugin version 10 gives true; 10 against 10 gives false.
        if (!PluginBridge.isPluginLoaded(packageName)) {
            return false;
        }
        int installedVersionCode = PluginBridge.getPluginVersion(packageName);

        return pluginDownloadModel.getVersionCode() > installedVersionCode;
    }

    public void unBind(PluginDownloadModel pluginDownloadModel) {
        if (PatchProxy.proxy(new Object[]{pluginDownloadModel}, this, changeQuickRedirect, false, 5742).isSupported) {
            return;
        }
        // Clears all four structures for the model's id before the SDK unbind. Any exception is
        // logged, and the steps after the throwing one are skipped.
        if (pluginDownloadModel == null) {
            return;
        }
        ALog.d(TAG, "unBind called for " + pluginDownloadModel.getName() + ",bind id =" + pluginDownloadModel.getId());
        try {
            bindModels.remove(pluginDownloadModel.getId());
            listeners.remove(pluginDownloadModel.getId());
            handlers.remove(pluginDownloadModel.getId());
            List<Long> ids = urlToIds.get(pluginDownloadModel.getDownloadUrl());
            if (ids != null) {
                // Long.valueOf selects List.remove(Object); passing a primitive would call
                // remove(int) and treat the id as an index.
                ids.remove(Long.valueOf(pluginDownloadModel.getId()));
                if (ids.isEmpty()) {
                    urlToIds.remove(pluginDownloadModel.getDownloadUrl());
                }
            }
            getDownloader().a(pluginDownloadModel.getDownloadUrl(), (int) pluginDownloadModel.getId());
        } catch (Exception exception) {
            ALog.e(TAG, "unBind Exception:" + exception.getLocalizedMessage());
        }
    }

    /**
     * 是否绑定过给定的下载模型
     */
    public boolean isBound(PluginDownloadModel pluginDownloadModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pluginDownloadModel}, this, changeQuickRedirect, false, 5724);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Tests only the id key, so a different model object with the same id counts as bound.
        return bindModels.indexOfKey(pluginDownloadModel.getId()) >= 0;
    }

    public void startDownload(Context context, PluginDownloadModel model) {
        if (PatchProxy.proxy(new Object[]{context, model}, this, changeQuickRedirect, false, 5708).isSupported) {
            return;
        }
        // Delegates through startDownloadWithoutCallback, so certification runs first and no
        // completion callback is given.
        ALog.d(TAG, "startDownload()" + model.getName());
        startDownloadWithoutCallback(context, model);
    }

    public void updatePendingDownloadInfo(DownloadModel downloadModel) {
        if (PatchProxy.proxy(new Object[]{downloadModel}, this, changeQuickRedirect, false, 5704).isSupported) {
            return;
        }
        ALog.d(TAG, "updatePendingDownloadInfo:" + downloadModel.getName());

        // The task id is derived from the URL and file path. When w().a(taskId) is true the method
        // returns before touching the fiction or calling d.
        int taskId = com.ss.android.socialbase.downloader.downloader.c_2.a(downloadModel.getDownloadUrl(), downloadModel.getFilePath());
        if (com.ss.android.socialbase.downloader.downloader.c_2.
                w().a(taskId)) {
            ALog.d(TAG, "updatePendingDownloadInfo: 缓存已存在" + downloadModel.getName());
            return;
        }
        DownloadInfo downloadInfo = com.ss.android.socialbase.downloader.downloader.c_2.
                B().d(taskId);

        // The fiction's start time is stamped and saved even when d(taskId) below returns null.
        if (downloadModel instanceof PluginDownloadModel) {
            PluginFiction pluginFiction = ((PluginDownloadModel) downloadModel).getFiction();
            pluginFiction.setDownloadStartTime(System.currentTimeMillis());
            DownloadUtil.saveFiction(pluginFiction);
        }

        if (downloadInfo == null) {
            ALog.d(TAG, "updatePendingDownloadInfo: downloadInfo==null" + downloadModel.getName());
        } else {
            ALog.d(TAG, "updatePendingDownloadInfo: downloadInfo!=null" + downloadModel.getName());
            DownloadInfo pendingInfo = downloadInfo;
            // Only a non-null info from B().d(taskId) is handed to w().a; a null one is just
            // logged.
            com.ss.android.socialbase.downloader.downloader.c_2.
                    w().a(pendingInfo);
        }
    }

    public void performDownloadAction(final Context context, final PluginDownloadModel pluginDownloadModel, final DownloadCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, pluginDownloadModel, callback}, this, changeQuickRedirect, false, 5732).isSupported) {
            return;
        }
        // Every action waits for login certification under the "downloadpage" scene. On error a
        // toast shows the exception message and the callback is never called; on success the steps
        // run in the order below.
        CertificationManager.startLoginCertification(context, "downloadpage", new CertificationCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(CertificationModel model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 5683).isSupported) {
                    return;
                }
                if (com.ss.android.downloadlib.addownload.j.e() != PermissionHelper.INSTANCE) {
                    setDownloadStrategy();
                }
                if (pluginDownloadModel == null) {
                    ALog.d(TAG, "action:downloadModel == null");
                    return;
                }
                ALog.d(TAG, "do action:" + pluginDownloadModel.getName());
                // Every enhanced listener on the URL leaves its queueing flag before the action,
                // so a later waiting notice starts from false.
                List<DownloadStatusChangeListener> listeners = getListeners(pluginDownloadModel.getDownloadUrl());
                for (DownloadStatusChangeListener listener : listeners) {
                    if (listener instanceof EnhancedDownloadListener) {
                        ((EnhancedDownloadListener) listener).setQueueing(false);
                    }
                }
                // The info may be null for a task not yet created; performAction and the checks it
                // calls handle null.
                DownloadInfo downloadInfo = DownloadUtil.getDownloadInfo(pluginDownloadModel);
                performAction(pluginDownloadModel, downloadInfo);
                // The callback runs only after performAction returns and is skipped when the model
                // is null.
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onError(Exception error, CertificationModel model) {
                if (PatchProxy.proxy(new Object[]{error, model}, this, changeQuickRedirect, false, 5684).isSupported) {
                    return;
                }
                ToastUtils.show(context, error.getMessage());
            }
        });
    }

    /**
     * action 区分直接处理
     */
    public void startDownloadWithoutCallback(final Context context, final PluginDownloadModel pluginDownloadModel) {
        if (PatchProxy.proxy(new Object[]{context, pluginDownloadModel}, this, changeQuickRedirect, false, 5743).isSupported) {
            return;
        }
        // Same as performDownloadAction with a null callback.
        performDownloadAction(context, pluginDownloadModel, null);
    }

    private void performAction(PluginDownloadModel model, DownloadInfo downloadInfo) {
        if (PatchProxy.proxy(new Object[]{model, downloadInfo}, this, changeQuickRedirect, false, 5707).isSupported) {
            return;
        }
        // The state comes from the first listener bound to the fiction's URL, not from the SDK. In
        // each state, a handler whose consulted method returns true takes over and the default
        // action is skipped; a null handler always leads to the default.
        DownloadActionHandler handler = handlers.get(model.getId());
        DownloadStatus currentState = getDownloadState(model.getFiction().getDownloadUrl());
        ALog.d(TAG, "actionInternal:name=" + model.getName() + ",state=" + currentState.getLabel());
        switch (currentState) {
            case DEFAULT:
                // In DEFAULT, if the app can be opened or space is short, the handler gets cancel
                // and nothing downloads. Because checkStorageSpace shows its own toast, e.g. 50 MB
                // free for an 80 MB APK gives a toast and no download.
                if (defaultOpenAction(model) || checkStorageSpace(model, downloadInfo)) {
                    ALog.d(TAG, "actionInternal:执行 defaultOpenAction");
                    if (handler != null) {
                        handler.cancel(downloadInfo);
                    }
                    break;
                }
                if (handler == null || !handler.canResume(downloadInfo)) {
                    ALog.d(TAG, "actionInternal:handler not handled,defaultAction");
                    defaultAction(model, downloadInfo);
                }
                break;
            case FAIL:
                if (handler == null || !handler.canStart(downloadInfo)) {
                    ALog.d(TAG, "actionInternal:fail action");
                    defaultAction(model, downloadInfo);
                }
                break;
            case PAUSE:
                if (handler == null || !handler.canRetry(downloadInfo)) {
                    ALog.d(TAG, "actionInternal:pause action");
                    defaultAction(model, downloadInfo);
                }
                break;

            case READY:
                // READY first tries to open an installed app or a running older plugin, cancelling
                // through the handler on success. Otherwise the plugin fiction opens in the
                // current tracked activity, with the monitor scene passed for both scene
                // arguments.
                if (defaultOpenAction(model)) {
                    ALog.d(TAG, "actionInternal:defaultOpenAction on READY");
                    if (handler != null) {
                        handler.cancel(downloadInfo);
                    }
                    break;
                }
                if (handler == null || !handler.canPause(downloadInfo)) {
                    PluginFiction pluginFiction = PluginFictionsManager.findByDownloadInfo(downloadInfo);
                    if (pluginFiction == null) {
                        // Without a stored fiction for the info, READY does nothing further.
                        ALog.d(TAG, "actionInternal:fiction == null when state is READY");
                        return;
                    }
                    ALog.d(TAG, "actionInternal:startPluginRead:" + model.getName());
                    ISUtils.openPluginFiction(ActivityTracker.getInstance().getCurrentActivity(), model.getMonitorScene(), model.getMonitorScene(), pluginFiction);
                }
                break;

            case UPDATE:
                if (handler == null || !handler.canDelete(downloadInfo)) {
                    ALog.d(TAG, "actionInternal:UPDATE");
                    defaultAction(model, downloadInfo);
                }
                break;
            case WAITING:
                if (handler == null || !handler.canRestart(downloadInfo)) {
                    ALog.d(TAG, "actionInternal:WAITING");
                    defaultAction(model, downloadInfo);
                }
                break;
            case DOWNLOAD:
                if (handler == null || !handler.canInstall(downloadInfo)) {
                    ALog.d(TAG, "actionInternal:DOWNLOAD");
                    defaultAction(model, downloadInfo);
                }
                break;

            default:
                ALog.d(TAG, "actionInternal:default branch");
                defaultAction(model, downloadInfo);
                break;
        }
    }

    /**
     * 默认的操作
     */
    private void defaultAction(PluginDownloadModel downloadModel, DownloadInfo downloadInfo) {
        // Steps: stop if storage is short (a toast is already shown); when the task is not active
        // and three tasks are running, mark listeners waiting; then always ask the SDK to act on
        // the URL with the button config. The waiting notice does not stop the SDK call.
        if (PatchProxy.proxy(new Object[]{downloadModel, downloadInfo}, this, changeQuickRedirect, false, 5717).isSupported) {
            return;
        }
        Log.d(TAG, "action: 默认行为");
        // 1.检测存储空间
        if (checkStorageSpace(downloadModel, downloadInfo)) {
            ALog.d(TAG, "defaultAction:存储空间不足");
            return;
        }
        // 2.检测任务队列,通知等待中状态
        if (isPauseOrInit(downloadInfo) && isDownloadQueueFull()) {
            ALog.d(TAG, "defaultAction:download pending");
            notifyDownloadPending(downloadModel, downloadInfo);
        }
        // 3.通过下载 sdk 开始下载
        ALog.d(TAG, "defaultAction:通过下载 sdk 开始下载");
        getDownloader().a(downloadModel.getDownloadUrl(),
                2,
                downloadButtonConfig);
    }

    /**
     * 默认的开启app方式
     *
     * @return 是否成功
     */

    private boolean defaultOpenAction(PluginDownloadModel pluginDownloadModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pluginDownloadModel}, this, changeQuickRedirect, false, 5716);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // A launch of the app installed on the device wins; only when that fails is a running
        // older plugin opened.
        if (openNative(pluginDownloadModel.getExtraInfo())) {
            ALog.d(TAG, "defaultOpenAction:打开手机已安装app," + pluginDownloadModel.getName());
            return true;
        }
        return openOldVersionForUpdate(pluginDownloadModel);
    }

    /**
     * 打开native的APP。
     *
     * @param packageName 包名
     * @return 是否已经启动
     */
    private boolean openNative(String packageName) {
        // Launches the installed app only when it is installed on the device and not loaded as a
        // plugin. The plugin check applies only when a stored info with q() equal to -3 exists;
        // otherwise pluginLoaded is false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{packageName}, this, changeQuickRedirect, false, 5740);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean pluginLoaded;
        DownloadInfo downloadInfo = DownloadUtil.getDownloadInfoByFiction(PluginFictionsManager.INSTANCE.findByPackageName(packageName));
        if (downloadInfo != null && downloadInfo.q() == -3) {
            pluginLoaded = PluginBridge.isPluginLoaded(packageName);
        } else {
            pluginLoaded = false;
        }

        if (!pluginLoaded && PackageUtil.isPackageInstalled(packageName)) {
            try {
                Intent intent = appContext
                        .getPackageManager().getLaunchIntentForPackage(packageName);
                // NEW_TASK is needed because the activity is started from the application context
                // rather than from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
                return true;
            } catch (Exception e) {
                ALog.e(TAG, "启动本地应用失败", e);
            }
            return false;
        } else {
            ALog.d(TAG, "openNative:已插件化安装或者本地未安装");
            return false;
        }
    }

    /**
     * 如果外部版本落后，且插件化游戏正在加载运行中
     */
    private boolean openOldVersionForUpdate(PluginDownloadModel pluginDownloadModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pluginDownloadModel}, this, changeQuickRedirect, false, 5730);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        ALog.d(TAG, "openOldVersionForUpdate:" + pluginDownloadModel.getName());
        String packageName = pluginDownloadModel.getExtraInfo();
        // Opens the loading screen only when needUpdate is true and isPluginInstalled confirms;
        // the fiction is looked up again by the same package name.
        if (needUpdate(pluginDownloadModel) && PluginBridge.isPluginInstalled(appContext, packageName)) {
            ALog.d(TAG, "openOldVersionForUpdate:需要更新但是游戏正在插件化运行");
            PluginFiction pluginFiction = PluginFictionsManager.INSTANCE.findByPackageName(packageName);
            if (pluginFiction == null) {
                ALog.d(TAG, "openOldVersionForUpdate:fiction == null");
                return false;
            }
            ALog.d(TAG, "openOldVersionForUpdate:启动插件化游戏");
            FictionLoadingActivity.openPluginLoadingActivity(appContext, pluginFiction, pluginDownloadModel.getMonitorScene());
            return true;
        }
        return false;
    }

    /**
     * 检查存储空间，不足时弹Toast
     *
     * @param downloadModel 下载的数据模型
     * @param downloadInfo  下载相关信息
     * @return 是否空间不足
     */
    private boolean checkStorageSpace(PluginDownloadModel downloadModel, DownloadInfo downloadInfo) {
        // Returns true and shows a toast when free space is below the need. Need is av() minus
        // at() from the info, e.g. 100 and 30 give 70 bytes; without info it is the fiction's APK
        // size, or 0 when there is no fiction. BaseException or NullPointerException is logged and
        // treated as enough space.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{downloadModel, downloadInfo}, this, changeQuickRedirect, false, 5718);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        try {
            long availableBytes = com.ss.android.socialbase.downloader.j.f.d(downloadModel.getFilePath());
            long needBytes;
            if (downloadInfo == null) {
                PluginFiction fiction = downloadModel.getFiction();
                needBytes = fiction == null ? 0 : fiction.getApkSize();
            } else {
                needBytes = downloadInfo.av() - downloadInfo.at();
            }
            ALog.d(TAG, "可用空间大小:" + FormatUtils.formatSize(availableBytes, true) + ",需要空间大小：" + FormatUtils.formatSize(needBytes, true));
            if (availableBytes < needBytes) {
                ToastUtils.show(AppContextHolder.getApplication(), R.string.is_tip_no_space);
                return true;
            }
        } catch (BaseException be) {
            ALog.e(TAG, "获取空间出错:code=" + be.a() + ",msg=" + be.b());
            be.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean isPauseOrInit(DownloadInfo info) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 5731);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // A null info counts as paused or initial, so defaultAction may show the waiting state for
        // a task that does not exist yet.
        if (info == null) {
            Log.d(TAG, "isPauseOrInit: info=null");
            return true;
        }
        com.ss.android.socialbase.downloader.impls.a_2 downloadCache = com.ss.android.socialbase.downloader.downloader.c_2.B();
        List<Integer> downloadingTasks = ((com.ss.android.socialbase.downloader.impls.e) downloadCache).a();
        Log.d(TAG, "isPauseOrInit: task id=" + info.g());
        Log.d(TAG, "isPauseOrInit: " + Arrays.toString(downloadingTasks.toArray()));
        // True when the task id g() is absent from the active list read from B(); a listed task is
        // treated as already running.
        return !downloadingTasks.contains(info.g());
    }

    private void notifyDownloadPending(DownloadModel downloadFiction, DownloadInfo downloadInfo) {
        if (PatchProxy.proxy(new Object[]{downloadFiction, downloadInfo}, this, changeQuickRedirect, false, 5733).isSupported) {
            return;
        }
        Log.d(TAG, "notifyDownloadPending: " + downloadFiction.getName());
        // When the info is null, each enhanced listener gets markWaiting with null instead of a
        // snapshot.
        DownloadShortInfo downloadShortInfo = null;
        if (downloadInfo != null) {
            downloadShortInfo = new DownloadShortInfo();
            downloadShortInfo.updateFromNewDownloadInfo(downloadInfo);
        }
        for (DownloadStatusChangeListener changeListener : getListeners(downloadFiction.getDownloadUrl())) {
            if (!(changeListener instanceof EnhancedDownloadListener)) {
                continue;
            }
            ((EnhancedDownloadListener) changeListener).markWaiting(downloadShortInfo);
        }
    }

    public void setDownloadPaused(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 5698).isSupported) {
            return;
        }
        // Passes the URL straight to the SDK with true; clickPausedUrls is not touched here.
        getDownloader().a(url, true);
    }

    private com.ss.android.downloadlib.g getDownloader() {
        PatchProxyResult downloadSdkPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5690);
        if (downloadSdkPatchProxyResult.isSupported) {
            return (com.ss.android.downloadlib.g) downloadSdkPatchProxyResult.result;
        }
        // Fetches the downloadlib instance for the application on every call instead of caching it
        // in a field.
        return com.ss.android.downloadlib.g.a(AppContextHolder.getApplication());
    }

    public boolean isDownloadQueueFull() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5703);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Full at three or more active tasks, e.g. three running gives true and two gives false.
        return getActiveTaskCount() >= 3;

    }

    private int getActiveTaskCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5737);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Returns 0 when the cache is not of type e or its list is null, so the queue then never
        // counts as full.
        com.ss.android.socialbase.downloader.impls.a_2 downloadCache = com.ss.android.socialbase.downloader.downloader.c_2.B();
        if (downloadCache instanceof com.ss.android.socialbase.downloader.impls.e) {
            List<Integer> downloadingTasks = ((com.ss.android.socialbase.downloader.impls.e) downloadCache).a();
            int count = downloadingTasks == null ? 0 : downloadingTasks.size();
            ALog.d(TAG, "before download: 当前活跃的下载任务数：" + count);
            return count;
        }
        return 0;
    }

    /**
     * 配合continue之前的判断
     *
     * @param taskId 任务id
     * @return 是否正在下载中
     */
    private boolean isTaskDownloading(int taskId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 5721);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Same active-list lookup as isPauseOrInit, but returns membership directly for use in
        // checkDownloadTaskCount.
        return ((com.ss.android.socialbase.downloader.impls.e) com.ss.android.socialbase.downloader.downloader.c_2.B()).a().contains(taskId);
    }

    public DownloadStatus getDownloadState(String downloadUrl) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{downloadUrl}, this, changeQuickRedirect, false, 5725);
        if (proxyResult.isSupported) {
            return (DownloadStatus) proxyResult.result;
        }
        // An empty URL yields READY, an unbound URL or a non-enhanced first listener yields
        // DEFAULT, and otherwise the first bound listener's own status is returned.
        if (TextUtils.isEmpty(downloadUrl)) {
            return DownloadStatus.READY;
        }
        List<DownloadStatusChangeListener> listeners = getListeners(downloadUrl);
        if (listeners.isEmpty()) {
            return DownloadStatus.DEFAULT;
        }
        DownloadStatusChangeListener changeListener = listeners.get(0);
        if (changeListener instanceof EnhancedDownloadListener) {
            return ((EnhancedDownloadListener) changeListener).getStatus();
        }
        return DownloadStatus.DEFAULT;
    }

    public EnhancedDownloadListener getListenerForFiction(Fiction fiction) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fiction}, this, changeQuickRedirect, false, 5692);
        if (proxyResult.isSupported) {
            return (EnhancedDownloadListener) proxyResult.result;
        }
        // Any missing link in the fiction, game or game APK chain returns null without touching
        // the listener maps.
        if (fiction == null
                || fiction.getGame() == null
                || fiction.getGame().getGameApk() == null) {
            return null;
        }
        String key = fiction.getGame().getGameApk().getDownloadUrl();
        List<DownloadStatusChangeListener> listeners = getListeners(key);

        if (listeners.isEmpty()) {
            return null;
        }
        // Returns the most recently bound listener for the URL and casts it to
        // EnhancedDownloadListener.
        return (EnhancedDownloadListener) listeners.get(listeners.size() - 1);
    }

    public boolean isClickPaused(PluginDownloadModel downloadModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{downloadModel}, this, changeQuickRedirect, false, 5705);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // A URL never seen, or removed by click_continue, yields null and therefore false.
        Boolean clickPaused = clickPausedUrls.get(downloadModel.getDownloadUrl());
        return clickPaused != null && clickPaused;
    }

    // 状态不是 -4、-1、-3、-7 时视为未完成的任务
    private boolean isRecoverableError(int status) {
        // Used only in checkDownloadTaskCount, on each saved info's q() value.
        return status != -4 && status != -1 && status != -3 && status != -7;
    }

    private boolean isStatusRunning(final int status) {
        // checkDownloadTaskCount counts these q() values as downloading even when the task id is
        // missing from the active list.
        return status == 2 ||
                status == 1 ||
                status == 4;
    }

    static final boolean isAlwaysFalse() {
        return false;
    }

    /**
     * Called from performDownloadAction only after certification succeeds and performAction
     * returns.
     */
    public interface DownloadCallback {
        void onComplete();
    }
}
