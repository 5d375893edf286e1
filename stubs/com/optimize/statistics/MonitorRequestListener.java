// Stand-in for the image monitor's Fresco request listener: reports each finished image request
// with its duration to the FrescoMonitor listener.
package com.optimize.statistics;

import android.os.SystemClock;
import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONException;
import org.json.JSONObject;

public class MonitorRequestListener extends BaseRequestListener {

    private final Map<String, Long> starts = new ConcurrentHashMap<>();

    @Override
    public void onRequestStart(ImageRequest request, Object callerContext, String requestId,
            boolean isPrefetch) {
        starts.put(requestId, SystemClock.uptimeMillis());
    }

    @Override
    public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
        report(true, request, requestId, null);
    }

    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable,
            boolean isPrefetch) {
        report(false, request, requestId, throwable);
    }

    @Override
    public void onRequestCancellation(String requestId) {
        starts.remove(requestId);
    }

    private void report(boolean success, ImageRequest request, String requestId, Throwable error) {
        Long start = starts.remove(requestId);
        ImageMonitorListener listener = FrescoMonitor.getMonitorListener();
        if (listener == null) {
            return;
        }
        String url = request == null ? "" : String.valueOf(request.getSourceUri());
        JSONObject data = new JSONObject();
        try {
            data.put("uri", url);
            data.put("duration", start == null ? -1 : SystemClock.uptimeMillis() - start);
            if (error != null) {
                data.put("exception", error.toString());
            }
        } catch (JSONException ignored) {
        }
        listener.onMonitorEvent(success, url, data);
    }
}
