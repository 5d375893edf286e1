/*
 * Serves as the single entry point of the download library. The first getInstance call wires up
 * the shared context, the downloader, and the app-downloader's config, notification, cache, event
 * and status-reporting hooks; later calls forward to the one DownloadTaskManager. Start,
 * bind-config, recycle and pause calls are each handed to TaskExecutor.execute, so they return
 * before the manager runs them, and their order depends on that executor. addDownloadListener and
 * getDownloadInfo run on the calling thread instead. getInstance must come first, since initSdk
 * sets the context that getAppName and getDownloadInfo read.
 */
package com.ss.android.downloadlib;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.download.api.DownloadAdListener;
import com.ss.android.download.api.config.DownloadDialogListener;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.download.listener.DownloadLifecycleListener;
import com.ss.android.downloadad.api.AdEventListener;
import com.ss.android.downloadad.api.AdSettings;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.DownloadEventHandler;
import com.ss.android.downloadlib.addownload.model.AdDownloadEventHolder;
import com.ss.android.downloadlib.executor.TaskExecutor;
import com.ss.android.downloadlib.handler.DownloadCacheManager;
import com.ss.android.downloadlib.handler.DownloadConfigProvider;
import com.ss.android.downloadlib.handler.DownloadEventListener;
import com.ss.android.downloadlib.handler.DownloadNotifyHandler;
import com.ss.android.downloadlib.monitor.DownloadStatusReporter;
import com.ss.android.socialbase.appdownloader.AppDownloader;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadSdkImpl {

    /**
     * volatile so that a thread skipping the lock in getInstance still sees a fully constructed
     * instance.
     */
    private static volatile DownloadSdkImpl sInstance;
    /**
     * The shared DownloadTaskManager singleton, captured once; every queued task call ends up
     * here.
     */
    private final DownloadTaskManager taskManager;

    private final DownloadAdListener adListener = new DownloadAdListenerImpl();

    private AdSettings adSettings;
    /**
     * Wall-clock milliseconds taken when the instance is built; resetStartTime overwrites it.
     */
    private long startTime;
    private final AdEventListener adEventListener;

    /**
     * Construction, including initSdk, runs once on the first caller's thread, so the instance is
     * never returned null.
     */
    public static DownloadSdkImpl getInstance(final Context context) {
        if (sInstance == null) {
            synchronized (DownloadSdkImpl.class) {
                if (sInstance == null) {
                    sInstance = new DownloadSdkImpl(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * The task manager is taken before initSdk runs, and adEventListener is assigned only after
     * it, so initSdk cannot read adEventListener.
     */
    private DownloadSdkImpl(Context context) {
        taskManager = DownloadTaskManager.getInstance();
        startTime = System.currentTimeMillis();
        initSdk(context);
        adEventListener = AdEventListenerImpl.getInstance();
    }

    /**
     * Order matters: the context is stored before anything reads it back through
     * DownloadContext.getContext(), and AppDownloader is initialised before its cache manager,
     * event handler and status reporter are set.
     */
    private void initSdk(Context context) {

        // Must run first, because the Downloader and AppDownloader calls below read the context
        // back from DownloadContext.
        DownloadContext.setContext(context);
        Downloader.with(DownloadContext.getContext());
        AdDownloadEventHolder.getInstance().init();
        AppDownloader.getInstance().init(
                DownloadContext.getContext(),
                "misc_config",
                new DownloadConfigProvider(),
                new DownloadNotifyHandler(context),
                new DownloadInitCallback()
        );
        // A single DownloadCacheManager object is given to both AppDownloader and Downloader, so
        // both hold the same cache manager.
        DownloadCacheManager downloadCacheManager = new DownloadCacheManager();
        AppDownloader.getInstance().setCacheManager(downloadCacheManager);
        Downloader.with(context).setCacheManager(downloadCacheManager);
        AppDownloader.getInstance().setEventHandler(new DownloadEventHandler());
        DownloadComponentManager.setEventListener(new DownloadEventListener());
        AppDownloader.getInstance().setStatusReporter(DownloadStatusReporter.getInstance());
    }

    public DownloadAdListener getAdListener() {
        return adListener;
    }

    public long getStartTime() {
        return startTime;
    }

    public void resetStartTime() {
        startTime = System.currentTimeMillis();
    }

    public AdEventListener getAdEventListener() {
        return adEventListener;
    }

    /**
     * Filled lazily on the first call without locking; later calls return the stored value.
     */
    public AdSettings getAdSettings() {
        if (adSettings == null) {
            adSettings = HomeSingleMuteClickListener.getInstance();
        }
        return adSettings;
    }

    private DownloadTaskManager getTaskManager() {
        return taskManager;
    }

    public void startDownload(final Context context, final int clickButtonId,
                              final DownloadStatusChangeListener evenListener, final DownloadModel model) {
        // Runs on TaskExecutor rather than the caller's thread. The Runnable captures the
        // references, so changes made to model after this call, but before the task runs, are seen
        // by the manager.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                getTaskManager().startDownload(context, clickButtonId, evenListener, model);
            }
        });
    }

    /**
     * The manager drops this update if no task is registered under downloadUrl when the Runnable
     * runs. It only takes effect once startDownload for the same URL has been processed.
     */
    public void bindDownloadConfigFull(final String downloadUrl, final long downloadId, final int clickButtonId,
                                       final DownloadEventConfig eventConfig, final DownloadController downloadController,
                                       final DownloadDialogListener downloadDialogListener,
                                       final IDownloadButtonClickListener downloadButtonClickListener) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                getTaskManager().updateTaskConfigWithListener(downloadUrl, downloadId, clickButtonId, eventConfig, downloadController, downloadDialogListener, downloadButtonClickListener);
            }
        });
    }

    /**
     * Same as bindDownloadConfigFull, with null dialog and button-click listeners.
     */
    public void bindDownloadConfig(final String downloadUrl, final long downloadId, final int clickButtonId,
                                   final DownloadEventConfig eventConfig, final DownloadController downloadController) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                getTaskManager().updateTaskConfig(downloadUrl, downloadId, clickButtonId, eventConfig, downloadController);
            }
        });
    }

    @Deprecated
    public void bindDownloadEvent(final String downloadUrl, final int clickButtonId, final DownloadEventConfig eventConfig) {
        // Hops onto TaskExecutor and then calls bindDownloadConfig, which queues again. The update
        // therefore runs two executor hops later, with downloadId 0 and a null controller.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                bindDownloadConfig(downloadUrl, 0, clickButtonId, eventConfig, null);
            }
        });
    }

    /**
     * Queued; the task goes to the idle pool only if its unbind for clickButtonId returns true in
     * DownloadTaskManager.recycleTask.
     */
    public void recycleTask(final String downloadUrl, final int clickButtonId) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                getTaskManager().recycleTask(downloadUrl, clickButtonId);
            }
        });
    }

    /**
     * Queued; a URL with no registered task is ignored when it runs.
     */
    public void setTaskState(final String downloadUrl, final boolean isPause) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                getTaskManager().setTaskState(downloadUrl, isPause);
            }
        });
    }

    /**
     * Unlike the task calls above, this registers on the caller's thread at once.
     */
    public void addDownloadListener(DownloadLifecycleListener downloadListener){
        getTaskManager().addListener(downloadListener);
    }

    public String getAppName() {
        return DownloadContext.getAppName();
    }

    public void flushCache() {
        HomeCollectMuteClickListener.getInstance().flush();
    }

    /**
     * A null or empty URL returns null without touching AppDownloader. Otherwise the lookup uses
     * the context stored during initSdk.
     */
    public DownloadInfo getDownloadInfo(String downloadUrl){
        if (TextUtils.isEmpty(downloadUrl)) {
            return null;
        }
        return AppDownloader.getInstance().getDownloadInfo(DownloadContext.getContext(), downloadUrl);
    }
}
