/*
 * Keeps every known task in a static table keyed by id, which is the hash of url and folder, and
 * every live task in a running map under the same id. init loads the saved tasks once and has to
 * come before any call that saves, since saving is skipped while no context is set. start or
 * resume marks a task pending, saves it, posts a start event and queues a Task on the builder's
 * executor, or else on a shared pool of three threads. The Task streams the body into the file,
 * posting progress at most every 300 ms, and ends through finish. finish drops the task from the
 * running map, then either deletes the file and saved entry of a canceled task or saves a paused,
 * failed or finished status, and in each case posts one last event. Load listeners added before
 * init are told after the load, and later ones at once, both on the main thread.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.depend.l;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.f.i;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.HttpHeader;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the download SDK's downloader: a small HTTP downloader over OkHttp (or the
 * connection factory set in {@link h}). Saves files, resumes with a Range header, keeps its tasks
 * in shared preferences and reports each change to one {@link Observer} on the main thread.
 */
public class c_2 {
    private static final String TAG = "Downloader";
    public static final int EVENT_START = 1;
    public static final int EVENT_PROGRESS = 2;
    public static final int EVENT_PAUSE = 3;
    public static final int EVENT_FAIL = 4;
    public static final int EVENT_FINISH = 5;
    public static final int EVENT_CANCEL = 6;

    /** Told of every task change, on the main thread. */
    public interface Observer {
        void onTaskChanged(DownloadInfo info, int event, BaseException e);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final SparseArray<DownloadInfo> INFOS = new SparseArray<>();
    private static final Map<Integer, Task> RUNNING = new ConcurrentHashMap<>();
    private static final List<l> SYNC_LISTENERS = new ArrayList<>();
    private static final com.ss.android.socialbase.downloader.impls.e CACHE = new com.ss.android.socialbase.downloader.impls.e();
    private static final com.ss.android.socialbase.downloader.impls.d_2 DOWNLOADER = new com.ss.android.socialbase.downloader.impls.d_2();
    private static volatile h config;
    private static volatile Context context;
    private static volatile Observer observer;
    private static volatile boolean loaded;
    private static OkHttpClient httpClient;
    private static ExecutorService defaultExecutor;

    /** Takes the builder's settings and loads the saved tasks once. */
    static void init(h builder) {
        config = builder;
        context = builder.context.getApplicationContext() != null ? builder.context.getApplicationContext() : builder.context;
        List<l> listeners;
        synchronized (c_2.class) {
            if (loaded) {
                return;
            }
            load();
            loaded = true;
            listeners = new ArrayList<>(SYNC_LISTENERS);
        }
        for (l listener : listeners) {
            tellLoaded(listener);
        }
    }

    /** Adds a listener of the saved-task load; told (on the main thread) once the load is done. */
    public static void a(l listener) {
        synchronized (c_2.class) {
            SYNC_LISTENERS.add(listener);
            if (!loaded) {
                return;
            }
        }
        tellLoaded(listener);
    }

    private static void tellLoaded(final l listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.a();
                listener.b();
            }
        });
    }

    public static void setObserver(Observer o) {
        observer = o;
    }

    public static Context getContext() {
        return context;
    }

    /** The downloader's settings (empty when none are given). */
    public static JSONObject D() {
        h builder = config;
        JSONObject settings = builder == null || builder.settings == null ? null : builder.settings.get();
        return settings == null ? new JSONObject() : settings;
    }

    /** Task id of a url saved under a folder. */
    public static int a(String url, String savePath) {
        return (String.valueOf(url) + "|" + String.valueOf(savePath)).hashCode();
    }

    public static com.ss.android.socialbase.downloader.impls.a_2 B() {
        return CACHE;
    }

    public static com.ss.android.socialbase.downloader.impls.d_2 w() {
        return DOWNLOADER;
    }

    // ---- task table, used by impls ----

    public static DownloadInfo getInfo(int id) {
        synchronized (INFOS) {
            return INFOS.get(id);
        }
    }

    public static List<DownloadInfo> getInfos(String url) {
        List<DownloadInfo> result = new ArrayList<>();
        synchronized (INFOS) {
            for (int k = 0; k < INFOS.size(); k++) {
                DownloadInfo info = INFOS.valueAt(k);
                if (info.j() != null && info.j().equals(url)) {
                    result.add(info);
                }
            }
        }
        return result;
    }

    public static SparseArray<DownloadInfo> getAllInfos() {
        synchronized (INFOS) {
            return INFOS.clone();
        }
    }

    public static List<Integer> getRunningIds() {
        return new ArrayList<>(RUNNING.keySet());
    }

    public static boolean isRunning(int id) {
        return RUNNING.containsKey(id);
    }

    /**
     * Starts (or resumes) the download of {@code url} into {@code dir}/{@code name}; a task
     * already running is left alone. Returns the task.
     */
    public static DownloadInfo start(String url, String dir, String name, String extra, Map<String, String> headers) {
        int id = a(url, dir);
        DownloadInfo info;
        synchronized (INFOS) {
            info = INFOS.get(id);
            if (info == null || !name.equals(info.h())) {
                info = new DownloadInfo(id, url, name, dir);
                INFOS.put(id, info);
            }
        }
        if (extra != null) {
            info.setExtra(extra);
        }
        resume(info, headers);
        return info;
    }

    /** Runs the task again from where its file ends. */
    public static void resume(DownloadInfo info, Map<String, String> headers) {
        if (RUNNING.containsKey(info.g())) {
            return;
        }
        synchronized (INFOS) {
            INFOS.put(info.g(), info);
        }
        Task task = new Task(info, headers);
        RUNNING.put(info.g(), task);
        info.setStatus(DownloadInfo.STATUS_PENDING);
        save(info);
        post(info, EVENT_START, null);
        executor().execute(task);
    }

    public static void pause(int id) {
        Task task = RUNNING.get(id);
        if (task != null) {
            task.paused = true;
            task.stop();
        }
    }

    /** Stops the task, deletes its file and forgets it. */
    public static void cancel(int id) {
        Task task = RUNNING.get(id);
        DownloadInfo info = getInfo(id);
        if (task != null) {
            task.canceled = true;
            task.stop();
            return;
        }
        if (info != null) {
            removeTask(info);
        }
    }

    private static void removeTask(DownloadInfo info) {
        new File(info.k(), info.h()).delete();
        synchronized (INFOS) {
            INFOS.remove(info.g());
        }
        prefs().edit().remove(String.valueOf(info.g())).apply();
        info.setStatus(-4);
        post(info, EVENT_CANCEL, null);
    }

    private static synchronized ExecutorService executor() {
        h builder = config;
        if (builder != null && builder.executor != null) {
            return builder.executor;
        }
        if (defaultExecutor == null) {
            defaultExecutor = Executors.newFixedThreadPool(3);
        }
        return defaultExecutor;
    }

    private static void post(final DownloadInfo info, final int event, final BaseException e) {
        final Observer o = observer;
        if (o == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                o.onTaskChanged(info, event, e);
            }
        });
    }

    private static i open(int id, String url, List<HttpHeader> headers) throws IOException {
        h builder = config;
        if (builder != null && builder.connections != null) {
            return builder.connections.downloadWithConnection(id, url, headers);
        }
        synchronized (c_2.class) {
            if (httpClient == null) {
                httpClient = new OkHttpClient();
            }
        }
        Request.Builder request = new Request.Builder().url(url);
        for (HttpHeader header : headers) {
            request.header(header.a(), header.b());
        }
        final Call call = httpClient.newCall(request.build());
        final Response response = call.execute();
        return new i() {
            @Override
            public InputStream getInputStream() {
                ResponseBody body = response.body();
                return body == null ? null : body.byteStream();
            }

            @Override
            public String getResponseHeaderField(String name) {
                return response.header(name, "");
            }

            @Override
            public int getResponseCode() {
                return response.code();
            }

            @Override
            public void cancel() {
                call.cancel();
            }

            @Override
            public void end() {
                response.close();
            }
        };
    }

    private static final class Task implements Runnable {
        final DownloadInfo info;
        final Map<String, String> headers;
        volatile boolean paused;
        volatile boolean canceled;
        volatile i connection;

        Task(DownloadInfo info, Map<String, String> headers) {
            this.info = info;
            this.headers = headers;
        }

        void stop() {
            i conn = connection;
            if (conn != null) {
                conn.cancel();
            }
        }

        @Override
        public void run() {
            long begin = System.currentTimeMillis();
            File file = new File(info.k(), info.h());
            try {
                if (paused || canceled) {
                    finish(null);
                    return;
                }
                info.setStatus(DownloadInfo.STATUS_DOWNLOADING);
                File dir = new File(info.k());
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new BaseException(1006, "can't create " + dir);
                }
                long have = file.exists() ? file.length() : 0;
                List<HttpHeader> list = new ArrayList<>();
                if (headers != null) {
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        list.add(new HttpHeader(entry.getKey(), entry.getValue()));
                    }
                }
                if (have > 0) {
                    list.add(new HttpHeader("Range", "bytes=" + have + "-"));
                }
                i conn = open(info.g(), info.j(), list);
                if (conn == null) {
                    throw new BaseException(1004, "no response for " + info.j());
                }
                connection = conn;
                try {
                    int code = conn.getResponseCode();
                    if (code != 200 && code != 206) {
                        throw new BaseException(1004, "http status " + code);
                    }
                    boolean append = code == 206 && have > 0;
                    if (!append) {
                        have = 0;
                    }
                    long length = parseLong(conn.getResponseHeaderField("Content-Length"));
                    info.setTotalBytes(length > 0 ? have + length : 0);
                    info.setCurrentBytes(have);
                    post(info, EVENT_PROGRESS, null);
                    InputStream in = conn.getInputStream();
                    if (in == null) {
                        throw new BaseException(1004, "no body for " + info.j());
                    }
                    byte[] buffer = new byte[16 * 1024];
                    long lastPost = System.currentTimeMillis();
                    try (FileOutputStream out = new FileOutputStream(file, append)) {
                        int n;
                        while (!paused && !canceled && (n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            have += n;
                            info.setCurrentBytes(have);
                            long now = System.currentTimeMillis();
                            if (now - lastPost >= 300) {
                                lastPost = now;
                                post(info, EVENT_PROGRESS, null);
                            }
                        }
                    }
                } finally {
                    conn.end();
                }
                finish(null);
            } catch (BaseException e) {
                finish(e);
            } catch (IOException e) {
                String message = String.valueOf(e.getMessage());
                finish(new BaseException(message.contains("ENOSPC") || message.contains("No space") ? 1006 : 1049, e));
            } catch (RuntimeException e) {
                finish(new BaseException(1000, e));
            } finally {
                info.setDownloadTime(info.aY() + System.currentTimeMillis() - begin);
            }
        }

        private void finish(BaseException error) {
            RUNNING.remove(info.g());
            if (canceled) {
                removeTask(info);
                return;
            }
            if (paused) {
                info.setStatus(DownloadInfo.STATUS_PAUSED);
                save(info);
                post(info, EVENT_PAUSE, null);
                return;
            }
            if (error != null) {
                Log.w(TAG, "download failed: " + info.j(), error);
                info.setStatus(DownloadInfo.STATUS_FAILED);
                save(info);
                post(info, EVENT_FAIL, error);
                return;
            }
            if (info.av() <= 0) {
                info.setTotalBytes(info.at());
            }
            info.setStatus(DownloadInfo.STATUS_SUCCESSED);
            save(info);
            post(info, EVENT_FINISH, null);
        }
    }

    private static long parseLong(String value) {
        try {
            return value == null || value.isEmpty() ? -1 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- saved tasks ----

    private static SharedPreferences prefs() {
        return context.getSharedPreferences("standin_downloads", Context.MODE_PRIVATE);
    }

    private static void save(DownloadInfo info) {
        if (context == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject()
                    .put("url", info.j())
                    .put("name", info.h())
                    .put("path", info.k())
                    .put("status", info.q())
                    .put("total", info.av())
                    .put("current", info.at())
                    .put("time", info.aY())
                    .put("extra", info.bE());
            prefs().edit().putString(String.valueOf(info.g()), json.toString()).apply();
        } catch (JSONException e) {
            Log.w(TAG, "can't save task " + info.g(), e);
        }
    }

    private static void load() {
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            try {
                JSONObject json = new JSONObject(String.valueOf(entry.getValue()));
                DownloadInfo info = new DownloadInfo(Integer.parseInt(entry.getKey()), json.getString("url"),
                        json.getString("name"), json.getString("path"));
                int status = json.optInt("status");
                // A task cut off by the app's end is paused.
                info.setStatus(status == DownloadInfo.STATUS_PENDING || status == DownloadInfo.STATUS_DOWNLOADING
                        ? DownloadInfo.STATUS_PAUSED : status);
                info.setTotalBytes(json.optLong("total"));
                info.setCurrentBytes(json.optLong("current"));
                info.setDownloadTime(json.optLong("time"));
                info.setExtra(json.optString("extra", null));
                synchronized (INFOS) {
                    INFOS.put(info.g(), info);
                }
            } catch (JSONException | NumberFormatException e) {
                Log.w(TAG, "bad saved task " + entry.getKey(), e);
            }
        }
    }
}
