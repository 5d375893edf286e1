package com.ss.android.downloadlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.download.a.a_2;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.socialbase.downloader.downloader.c_2;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the download SDK's facade: binds models and status listeners to urls, starts,
 * pauses and resumes their downloads on the downloader ({@link c_2}) and reports every change to
 * the bound listeners and the app's event listener, on the main thread.
 */
public class g implements c_2.Observer {
    private static final String TAG = "DownloadFacade";
    private static volatile g instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final DownloadConfigure configure = new DownloadConfigure();
    private final Map<String, List<Binding>> bindings = new HashMap<>();
    private volatile a_2 eventListener;

    private static final class Binding {
        final int id;
        final DownloadStatusChangeListener listener;
        final DownloadModel model;

        Binding(int id, DownloadStatusChangeListener listener, DownloadModel model) {
            this.id = id;
            this.listener = listener;
            this.model = model;
        }
    }

    private g(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        c_2.setObserver(this);
    }

    public static g a(Context context) {
        if (instance == null) {
            synchronized (g.class) {
                if (instance == null) {
                    instance = new g(context);
                }
            }
        }
        return instance;
    }

    /** The facade if made, else null. */
    public static g b() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public DownloadConfigure getConfigure() {
        return configure;
    }

    /** Sets the app-wide download event listener. */
    public void a(a_2 listener) {
        eventListener = listener;
    }

    /** The app's hooks. */
    public DownloadConfigure a() {
        return configure;
    }

    /** Binds a listener and model to the model's url and tells the listener the current state. */
    public void a(Context context, int id, final DownloadStatusChangeListener listener, DownloadModel model) {
        if (model == null || TextUtils.isEmpty(model.getDownloadUrl())) {
            return;
        }
        synchronized (bindings) {
            List<Binding> list = bindings.get(model.getDownloadUrl());
            if (list == null) {
                list = new ArrayList<>();
                bindings.put(model.getDownloadUrl(), list);
            }
            list.add(new Binding(id, listener, model));
        }
        if (listener == null) {
            return;
        }
        final DownloadInfo info = findTask(model);
        main.post(new Runnable() {
            @Override
            public void run() {
                tellState(listener, info);
            }
        });
    }

    /** Removes the binding {@code id} of a url. */
    public void a(String url, int id) {
        synchronized (bindings) {
            List<Binding> list = bindings.get(url);
            if (list == null) {
                return;
            }
            for (int k = list.size() - 1; k >= 0; k--) {
                if (list.get(k).id == id) {
                    list.remove(k);
                }
            }
            if (list.isEmpty()) {
                bindings.remove(url);
            }
        }
    }

    /**
     * A click on the download button of a url: starts a new or failed download, pauses a
     * running one, resumes a paused one, reports a finished one again.
     */
    public void a(String url, int clickType, com.ss.android.download.api.download.c_2 eventConfig) {
        DownloadModel model = getModel(url);
        if (model == null) {
            Log.w(TAG, "no model bound to " + url);
            return;
        }
        DownloadInfo info = findTask(model);
        if (info != null && c_2.isRunning(info.g())) {
            c_2.pause(info.g());
            return;
        }
        if (info != null && info.q() == DownloadInfo.STATUS_SUCCESSED && new File(info.k(), info.h()).exists()) {
            onTaskChanged(info, c_2.EVENT_FINISH, null);
            return;
        }
        if (info != null && info.q() == DownloadInfo.STATUS_PAUSED) {
            c_2.resume(info, model.getHeaders());
            return;
        }
        a_2 listener = eventListener;
        if (listener != null) {
            listener.onDownloadStart(model, null, eventConfig);
        }
        String extra = model.getExtra() == null ? null : model.getExtra().toString();
        c_2.start(url, saveDir(model), fileName(model), extra, model.getHeaders());
    }

    /** Pauses ({@code pause} true) or resumes the downloads of a url. */
    public void a(String url, boolean pause) {
        for (DownloadInfo info : c_2.w().a(url)) {
            if (pause) {
                c_2.pause(info.g());
            } else if (info.q() == DownloadInfo.STATUS_PAUSED) {
                DownloadModel model = getModel(url);
                c_2.resume(info, model == null ? null : model.getHeaders());
            }
        }
    }

    /** The latest model bound to a url, or null. */
    public DownloadModel getModel(String url) {
        synchronized (bindings) {
            List<Binding> list = bindings.get(url);
            return list == null || list.isEmpty() ? null : list.get(list.size() - 1).model;
        }
    }

    private String saveDir(DownloadModel model) {
        String path = model.getFilePath();
        if (TextUtils.isEmpty(path)) {
            path = new File(context.getFilesDir(), "downloads").getAbsolutePath();
        }
        return path;
    }

    private static String fileName(DownloadModel model) {
        if (!TextUtils.isEmpty(model.getFileName())) {
            return model.getFileName();
        }
        String url = model.getDownloadUrl();
        int query = url.indexOf('?');
        String path = query >= 0 ? url.substring(0, query) : url;
        String name = path.substring(path.lastIndexOf('/') + 1);
        return TextUtils.isEmpty(name) ? String.valueOf(Math.abs(url.hashCode())) : name;
    }

    private DownloadInfo findTask(DownloadModel model) {
        DownloadInfo info = c_2.B().d(c_2.a(model.getDownloadUrl(), saveDir(model)));
        if (info != null) {
            return info;
        }
        List<DownloadInfo> infos = c_2.w().a(model.getDownloadUrl());
        return infos.isEmpty() ? null : infos.get(0);
    }

    private List<Binding> bindingsOf(String url) {
        synchronized (bindings) {
            List<Binding> list = bindings.get(url);
            return list == null ? new ArrayList<Binding>() : new ArrayList<>(list);
        }
    }

    private static int progress(DownloadInfo info) {
        return info.av() > 0 ? (int) (info.at() * 100 / info.av()) : 0;
    }

    private static DownloadShortInfo shortInfo(DownloadInfo info) {
        DownloadShortInfo shortInfo = new DownloadShortInfo();
        shortInfo.updateFromNewDownloadInfo(info);
        return shortInfo;
    }

    private void tellState(DownloadStatusChangeListener listener, DownloadInfo info) {
        if (info == null) {
            listener.onIdle();
            return;
        }
        DownloadShortInfo shortInfo = shortInfo(info);
        if (c_2.isRunning(info.g())) {
            listener.onDownloadActive(shortInfo, progress(info));
        } else if (info.q() == DownloadInfo.STATUS_PAUSED) {
            listener.onDownloadPaused(shortInfo, progress(info));
        } else if (info.q() == DownloadInfo.STATUS_FAILED) {
            listener.onDownloadFailed(shortInfo);
        } else if (info.q() == DownloadInfo.STATUS_SUCCESSED && new File(info.k(), info.h()).exists()) {
            listener.onDownloadFinished(shortInfo);
        } else {
            listener.onIdle();
        }
    }

    @Override
    public void onTaskChanged(DownloadInfo info, int event, BaseException e) {
        DownloadShortInfo shortInfo = shortInfo(info);
        int progress = progress(info);
        for (Binding binding : bindingsOf(info.j())) {
            DownloadStatusChangeListener listener = binding.listener;
            if (listener == null) {
                continue;
            }
            switch (event) {
                case c_2.EVENT_START:
                    listener.onDownloadStart(binding.model, null);
                    break;
                case c_2.EVENT_PROGRESS:
                    listener.onDownloadActive(shortInfo, progress);
                    break;
                case c_2.EVENT_PAUSE:
                    listener.onDownloadPaused(shortInfo, progress);
                    break;
                case c_2.EVENT_FAIL:
                    listener.onDownloadFailed(shortInfo);
                    break;
                case c_2.EVENT_FINISH:
                    listener.onDownloadFinished(shortInfo);
                    break;
                case c_2.EVENT_CANCEL:
                    listener.onIdle();
                    break;
                default:
                    break;
            }
        }
        a_2 listener = eventListener;
        if (event == c_2.EVENT_FAIL) {
            configure.monitor.a(info, e, 0);
            if (e != null && e.a() == 1006 && configure.storageCleaner != null) {
                configure.storageCleaner.a();
            }
            if (listener != null) {
                listener.onDownloadFailed(info, e, null);
            }
        } else if (event == c_2.EVENT_FINISH && listener != null) {
            listener.onDownloadFinished(info, null);
        } else if (event == c_2.EVENT_CANCEL && listener != null) {
            listener.onCanceled(info);
        }
    }
}
