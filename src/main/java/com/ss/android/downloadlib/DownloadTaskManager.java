/*
 * Keeps one AdDownloadTask per download URL, recycles unbound tasks through an idle pool, and fans
 * out lifecycle events to registered listeners on the main thread. startDownload rebinds the task
 * already mapped to the URL, or else reuses the oldest idle task or creates a new one. recycleTask
 * moves a task to the idle pool when its unbind succeeds. At most once every five minutes it also
 * releases idle tasks inactive for over five minutes. Config and pause calls only affect a task
 * already mapped. The notify methods post to mainHandler, so listeners run on the main looper
 * after the caller returns.
 */
package com.ss.android.downloadlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.android.download.api.config.DownloadDialogListener;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.download.listener.DownloadLifecycleListener;
import com.ss.android.downloadlib.addownload.AdDownloadTask;
import com.ss.android.downloadlib.addownload.AdDownloadTaskImpl;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadTaskManager {
    private static volatile DownloadTaskManager sInstance;
    /**
     * Pool of unbound tasks: recycleTask appends to it and obtainIdleTask takes from index 0.
     * Copy-on-write, so releaseExpiredTasks can iterate while other threads add.
     */
    private final List<AdDownloadTask> idleTasks = new CopyOnWriteArrayList<>();
    /**
     * Active tasks keyed by download URL. recycleTask moves a task from here into idleTasks, and
     * obtainIdleTask moves one back under a new URL.
     */
    private final Map<String, AdDownloadTask> tasksByUrl = new ConcurrentHashMap<>();
    /**
     * Holds either DownloadLifecycleListener objects or SoftReferences to them, depending on
     * fix_listener_oom when each was added, so every notify loop checks both types. Cleared
     * references stay in the list and are skipped.
     */
    private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    /**
     * Time of the last idle-pool sweep. It starts at 0, so the first recycleTask that finds a task
     * sweeps.
     */
    private long lastCleanTime;
    /**
     * Bound to the main looper, so notify callbacks run on the main thread whatever thread calls
     * them.
     */
    private final Handler mainHandler;


    private DownloadTaskManager() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static DownloadTaskManager getInstance() {
        if (sInstance == null) {
            synchronized (DownloadTaskManager.class) {
                if (sInstance == null) {
                    sInstance = new DownloadTaskManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Synchronized together with obtainIdleTask, so two calls for the same URL cannot both miss
     * the map and each map a task. Example: the first call for URL u with an empty pool creates T
     * and maps u to T; a second call for u finds T and rebinds context, listener and model on it.
     */
    public synchronized void startDownload(Context context, int clickButtonId, DownloadStatusChangeListener evenListener,
                              DownloadModel model) {
        // A null model or empty URL is ignored, since the URL is the map key.
        if (model == null || TextUtils.isEmpty(model.getDownloadUrl())) {
            return;
        }

        final AdDownloadTask oldTask = this.tasksByUrl.get(model.getDownloadUrl());
        if (oldTask == null) {
            // Reuses an idle task before allocating. obtainIdleTask checks the size again and
            // falls back to createTask.
            if (!idleTasks.isEmpty()) {
                obtainIdleTask(context, clickButtonId, evenListener, model);
            } else {
                createTask(context, clickButtonId, evenListener, model);
            }
        } else {
            oldTask.bindContext(context).bindStatusChangeListener(clickButtonId, evenListener)
                    .bindModel(model).bind();
        }
    }

    /**
     * Returns null when the URL is empty, no tasks are mapped, or the mapped task is some other
     * AdDownloadTask implementation. It reads the concurrent map without taking the lock.
     */
    public AdDownloadTaskImpl getAdDownloadTask(String downloadUrl) {
        if (this.tasksByUrl == null || this.tasksByUrl.size() == 0 || TextUtils.isEmpty(
                downloadUrl)) {
            return null;
        }
        AdDownloadTask taskImpl = this.tasksByUrl.get(downloadUrl);

        if (taskImpl instanceof AdDownloadTaskImpl) {
            return (AdDownloadTaskImpl) taskImpl;
        } else {
            return null;
        }
    }

    /**
     * Takes the oldest idle task, rebinds it to the new context, listener and model, and maps it
     * under the new URL.
     */
    private synchronized void obtainIdleTask(final Context context, final int clickButtonId,
                                             final DownloadStatusChangeListener evenListener,
                                             final DownloadModel model) {
        if (idleTasks.size() <= 0) {
            createTask(context, clickButtonId, evenListener, model);
        } else {
            AdDownloadTask task = idleTasks.remove(0);
            task.bindContext(context).bindStatusChangeListener(clickButtonId, evenListener)
                    .bindModel(model).bind();
            tasksByUrl.put(model.getDownloadUrl(), task);
        }
    }

    /**
     * Builds a fresh AdDownloadTaskImpl, binds it and maps it under the model's URL, replacing any
     * entry already there.
     */
    private void createTask(Context context, int clickButtonId, DownloadStatusChangeListener evenListener, DownloadModel model) {
        if (model == null) {
            return;
        }
        final AdDownloadTask newTask = new AdDownloadTaskImpl();
        newTask.bindContext(context).bindStatusChangeListener(clickButtonId, evenListener)
                .bindModel(model).bind();
        tasksByUrl.put(model.getDownloadUrl(), newTask);
    }

    public void recycleTask(String downloadUrl, int clickButtonId) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        final AdDownloadTask task = tasksByUrl.get(downloadUrl);
        if (task != null) {
            // Only when unbind for this button id returns true does the task leave the map for the
            // idle pool; otherwise it stays mapped.
            if (task.unbind(clickButtonId)) {
                idleTasks.add(task);
                tasksByUrl.remove(downloadUrl);
            }
            // Attempted on every recycle of a mapped URL, even if unbind returned false;
            // cleanIdleTasks throttles it.
            cleanIdleTasks();
        }
    }

    public void setTaskState(String downloadUrl, boolean isPause) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        final AdDownloadTask taskPlus = tasksByUrl.get(downloadUrl);
        if (taskPlus != null) {
            // Only a task already mapped to the URL is paused or resumed; unknown URLs are
            // dropped.
            taskPlus.setPaused(isPause);
        }
    }

    public void updateTaskConfig(String downloadUrl, long downloadId, int clickButtonId,
                                 DownloadEventConfig eventConfig, DownloadController downloadController) {
        updateTaskConfigWithListener(downloadUrl, downloadId, clickButtonId, eventConfig, downloadController, null, null);
    }

    /**
     * Chains the binds on the mapped task. A call made before startDownload for this URL is
     * dropped, not stored for later. Nulls from updateTaskConfig are passed through to the dialog
     * and button-click binds.
     */
    public void updateTaskConfigWithListener(String downloadUrl, long downloadId, int clickButtonId,
                                             DownloadEventConfig eventConfig, DownloadController downloadController, DownloadDialogListener downloadDialogListener,
                                             IDownloadButtonClickListener downloadButtonClickListener) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        final AdDownloadTask taskPlus = tasksByUrl.get(downloadUrl);
        if (taskPlus != null) {
            taskPlus.bindDownloadId(downloadId).bindEventConfig(eventConfig)
                    .bindController(downloadController).bindDialogListener(downloadDialogListener)
                    .bindButtonClickListener(downloadButtonClickListener)
                    .bindClickButtonId(clickButtonId);
        }
    }

    public void addListener(DownloadLifecycleListener listener){
        //开启 fix_listener_oom 时用软引用持有监听器
        if(listener != null){
            // The flag is read on each add, so listeners added before and after a change can be
            // held differently. The false default keeps a strong reference unless the flag is set.
            if(DownloadSetting.getGlobal().optBoolean("fix_listener_oom", false)){
                listeners.add(new SoftReference<DownloadLifecycleListener>(listener));
            } else {
                listeners.add(listener);
            }
        }
    }

    private void cleanIdleTasks() {
        long curTime = System.currentTimeMillis();
        // Allows one sweep per 300000 ms (five minutes). Example: if the last sweep was at
        // t=1000000, a call at t=1200000 is 200000 ms later and returns; a call at t=1301000
        // sweeps and sets lastCleanTime to 1301000.
        if (curTime - lastCleanTime < 5 * 60 * 1000L) {
            return;
        }
        lastCleanTime = curTime;

        boolean hasIdleTasks = !idleTasks.isEmpty();
        if (hasIdleTasks) {
            releaseExpiredTasks();
        }
    }

    private void releaseExpiredTasks() {
        long curTime = System.currentTimeMillis();
        List<AdDownloadTask> deadTasks = new ArrayList<>();
        for (AdDownloadTask idleTask : this.idleTasks) {
            // Keeps a task that is active or was last active within 300000 ms; any other idle task
            // is released.
            if (idleTask.isActive() || curTime - idleTask.getLastActiveTime() <= 5 * 60 * 1000L) {
                continue;
            }
            idleTask.release();
            deadTasks.add(idleTask);
        }

        // Dead tasks are removed after the loop in one removeAll, so the copy-on-write list is
        // rebuilt once rather than per task.
        if (!deadTasks.isEmpty()) {
            idleTasks.removeAll(deadTasks);
        }
    }

    public void notifyDownloadStart(final DownloadModel model, final DownloadController downloadController, final DownloadEventConfig eventConfig) {
        // Posts instead of calling directly, so listeners run later on the main thread. The list
        // is read when the Runnable runs, so listeners added in between are included.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Iterating a CopyOnWriteArrayList walks a snapshot, so an addListener during
                // dispatch does not disturb the loop.
                for (Object o : listeners) {
                    if(o instanceof DownloadLifecycleListener){
                        ((DownloadLifecycleListener) o).onDownloadStart(model, downloadController, eventConfig);
                    } else if(o instanceof SoftReference){
                        SoftReference softReference = (SoftReference) o;
                        // A collected listener gives null here, which fails the instanceof check
                        // and is skipped.
                        Object listener = softReference.get();
                        if(listener instanceof DownloadLifecycleListener){
                            ((DownloadLifecycleListener) listener)
                                    .onDownloadStart(model, downloadController, eventConfig);
                        }
                    }
                }
            }
        });

    }

    /**
     * Same dispatch as notifyDownloadStart, passing the three arguments unchanged to
     * onDownloadFailed.
     */
    public void notifyDownloadFailed(final DownloadInfo downloadInfo, final BaseException e, final String s) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Object o : listeners) {
                    if(o instanceof DownloadLifecycleListener){
                        ((DownloadLifecycleListener) o).onDownloadFailed(downloadInfo, e, s);
                    } else if(o instanceof SoftReference){
                        SoftReference softReference = (SoftReference) o;
                        Object listener = softReference.get();
                        if(listener instanceof DownloadLifecycleListener){
                            ((DownloadLifecycleListener) listener)
                                    .onDownloadFailed(downloadInfo, e, s);
                        }
                    }
                }
            }
        });

    }

    /**
     * Same dispatch as notifyDownloadStart, calling onDownloadFinished.
     */
    public void notifyDownloadFinished(final DownloadInfo downloadInfo, final String url) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Object o : listeners) {
                    if(o instanceof DownloadLifecycleListener){
                        ((DownloadLifecycleListener) o).onDownloadFinished(downloadInfo, url);
                    } else if(o instanceof SoftReference){
                        SoftReference softReference = (SoftReference) o;
                        Object listener = softReference.get();
                        if(listener instanceof DownloadLifecycleListener){
                            ((DownloadLifecycleListener) listener)
                                    .onDownloadFinished(downloadInfo, url);
                        }
                    }
                }
            }
        });

    }

    /**
     * Same dispatch as notifyDownloadStart, calling onInstalled.
     */
    public void notifyInstalled(final DownloadInfo downloadInfo, final String s) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Object o : listeners) {
                    if(o instanceof DownloadLifecycleListener){
                        ((DownloadLifecycleListener) o).onInstalled(downloadInfo, s);
                    } else if(o instanceof SoftReference){
                        SoftReference softReference = (SoftReference) o;
                        Object listener = softReference.get();
                        if(listener instanceof DownloadLifecycleListener){
                            ((DownloadLifecycleListener) listener)
                                    .onInstalled(downloadInfo, s);
                        }
                    }
                }
            }
        });

    }

    /**
     * Same dispatch as notifyDownloadStart, calling onCanceled.
     */
    public void notifyCanceled(final DownloadInfo downloadInfo) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Object o : listeners) {
                    if(o instanceof DownloadLifecycleListener){
                        ((DownloadLifecycleListener) o).onCanceled(downloadInfo);
                    }else if(o instanceof SoftReference){
                        SoftReference softReference = (SoftReference) o;
                        Object listener = softReference.get();
                        if(listener instanceof DownloadLifecycleListener){
                            ((DownloadLifecycleListener) listener)
                                    .onCanceled(downloadInfo);
                        }
                    }
                }
            }
        });

    }

    /**
     * Exposes the main-looper handler used for the callbacks, so work posted through it joins the
     * same main-thread queue.
     */
    public Handler getMainHandler() {
        return mainHandler;
    }
}
