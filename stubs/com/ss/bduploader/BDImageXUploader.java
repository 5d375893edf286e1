package com.ss.bduploader;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the image uploader SDK: POSTs each file (multipart field "file") to
 * {story.base.url}upload on the app's own server, not to the domain the caller names, and reports
 * the address the server answers ("uri" in data, or at top level) to the listener on the main
 * looper: 6 per file, 7 for a failed file, then 0 (all done) or 2 (some failed).
 */
public class BDImageXUploader {
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");
    private final Handler main = new Handler(Looper.getMainLooper());
    private String[] paths = new String[0];
    private String domain;
    private String accessKey;
    private String sessionToken;
    private String serviceId;
    private int rwTimeout = 40;
    private int fileRetryCount;
    private BDImageXUploaderListener listener;
    private volatile boolean closed;

    public void setUploadDomain(String domain) {
        this.domain = domain;
    }

    public void setFilePath(int count, String[] paths) {
        this.paths = paths == null ? new String[0] : paths;
    }

    public void setTopAccessKey(String key) {
        accessKey = key;
    }

    public void setTopSecretKey(String key) {
        // signing is the real SDK's; the stand-in server takes the session token alone
    }

    public void setTopSessionToken(String token) {
        sessionToken = token;
    }

    public void setServiceID(String id) {
        serviceId = id;
    }

    /**
     * This stub ignores the slice retry count. Each file is sent whole in one request, and a
     * failed file is retried only as many times as setFileRetryCount allows.
     */
    public void setSliceRetryCount(int count) {
    }

    public void setFileRetryCount(int count) {
        fileRetryCount = Math.max(0, count);
    }

    public void setRWTimeout(int seconds) {
        rwTimeout = seconds;
    }

    /**
     * This stub ignores the socket count. Every file goes in its own single request on one OkHttp
     * client that start builds for the whole run.
     */
    public void setSocketNum(int count) {
    }

    /**
     * This stub ignores the network type. The only network check is the listener's
     * imageXUploadCheckNetState, called once before the first file.
     */
    public void setNetworkType(int type, int value) {
    }

    public void setListener(BDImageXUploaderListener listener) {
        this.listener = listener;
    }

    public void close() {
        closed = true;
    }

    public void start() {
        final BDImageXUploaderListener l = listener;
        final String[] files = paths.clone();
        new Thread(() -> upload(l, files), "BDImageXUploader").start();
    }

    private static String baseUrl() {
        String base = System.getProperty("story.base.url", "http://127.0.0.1:8080/");
        return base.endsWith("/") ? base : base + "/";
    }

    private void upload(BDImageXUploaderListener l, String[] files) {
        if (l != null && l.imageXUploadCheckNetState(0, 0) == 0) {
            BDImageXInfo info = new BDImageXInfo();
            info.mErrorCode = -1;
            notify(l, 2, info);
            return;
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(rwTimeout, TimeUnit.SECONDS)
                .writeTimeout(rwTimeout, TimeUnit.SECONDS)
                .build();
        boolean failed = false;
        for (int i = 0; i < files.length && !closed; i++) {
            BDImageXInfo info = new BDImageXInfo();
            info.mFileIndex = i;
            String error = null;
            for (int attempt = 0; attempt <= fileRetryCount; attempt++) {
                error = uploadOne(client, files[i], info);
                if (error == null) {
                    break;
                }
            }
            if (error == null) {
                notify(l, 6, info);
            } else {
                failed = true;
                info.mMetaInfo = error;
                if (info.mErrorCode == 0) {
                    info.mErrorCode = -1;
                }
                if (l != null) {
                    l.onLog(1, (int) info.mErrorCode, error);
                }
                notify(l, 7, info);
            }
        }
        if (closed) {
            return;
        }
        BDImageXInfo done = new BDImageXInfo();
        done.mErrorCode = failed ? -1 : 0;
        notify(l, failed ? 2 : 0, done);
    }

    /** Sends one file; fills the info and returns null, or returns the error. */
    private String uploadOne(OkHttpClient client, String path, BDImageXInfo info) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            return "no file: " + path;
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(OCTET, file));
        if (serviceId != null) {
            body.addFormDataPart("service_id", serviceId);
        }
        Request.Builder request = new Request.Builder().url(baseUrl() + "upload").post(body.build());
        if (sessionToken != null) {
            request.header("X-Session-Token", sessionToken);
        }
        if (accessKey != null) {
            request.header("X-Access-Key", accessKey);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                info.mErrorCode = response.code();
                return "http " + response.code();
            }
            JSONObject json = new JSONObject(text);
            JSONObject data = json.optJSONObject("data");
            String uri = data != null ? data.optString("uri", data.optString("url", "")) : "";
            if (uri.isEmpty()) {
                uri = json.optString("uri", json.optString("url", ""));
            }
            if (uri.isEmpty()) {
                return "no address in answer";
            }
            info.mImageTosKey = uri;
            info.mMetaInfo = text;
            return null;
        } catch (Exception e) {
            return String.valueOf(e.getMessage());
        }
    }

    private void notify(final BDImageXUploaderListener l, final int msg, final BDImageXInfo info) {
        if (l == null) {
            return;
        }
        main.post(() -> {
            if (!closed || msg == 0 || msg == 2) {
                l.onNotify(msg, 0, info);
            }
        });
    }
}
