// Stand-in for the APM SDK's reporting helpers: monitor logs go to the log; an ALog upload flushes
// the logs, then sends the log files written between start and end (seconds) to the app's server
// ({story.base.url}log/upload) and reports its answer.
package com.bytedance.apm;

import android.util.Log;
import com.ss.android.agilelogger.ALog;
import java.io.File;
import java.util.List;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {

    public static void a(String logType, JSONObject data) {
        Log.d("Apm", logType + ": " + data);
        a_2.a().log(logType, logType, data);
    }

    public static void a(String logDir, long start, long end, String reason,
            com.bytedance.apm.a.e flush, com.bytedance.apm.a.d_2 result) {
        new Thread(() -> {
            if (flush != null) {
                flush.a();
            }
            JSONObject info = new JSONObject();
            boolean success = false;
            try {
                info.put("dir", logDir);
                info.put("reason", reason);
                List<String> files = ALog.getALogFiles(start, end);
                if (files == null || files.isEmpty()) {
                    info.put("message", "no log file between " + start + " and " + end);
                } else {
                    JSONObject answer = send(files, start, end, reason);
                    success = answer.optInt("code", -1) == 0;
                    info = success ? answer.getJSONObject("data") : answer;
                }
            } catch (Exception e) {
                try {
                    info.put("message", String.valueOf(e));
                } catch (JSONException ignored) {
                }
            }
            if (result != null) {
                result.a(success, info);
            }
        }, "apm-log-upload").start();
    }

    private static JSONObject send(List<String> files, long start, long end, String reason) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String path : files) {
            File file = new File(path);
            body.addFormDataPart("file", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        String base = System.getProperty("story.base.url", "http://127.0.0.1:8080/");
        HttpUrl url = HttpUrl.parse((base.endsWith("/") ? base : base + "/") + "log/upload").newBuilder()
                .addQueryParameter("start", String.valueOf(start))
                .addQueryParameter("end", String.valueOf(end))
                .addQueryParameter("reason", reason)
                .build();
        Request request = new Request.Builder().url(url).post(body.build()).build();
        try (Response response = com.bytedance.ttnet.c_2.b().newCall(request).execute()) {
            return new JSONObject(response.body() == null ? "{}" : response.body().string());
        }
    }
}
