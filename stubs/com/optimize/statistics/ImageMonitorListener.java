// Stand-in for the image monitor's listener, implemented by the app.
package com.optimize.statistics;

import com.bytedance.ttnet.http.HttpRequestInfo;
import org.json.JSONObject;

public abstract class ImageMonitorListener {

    public abstract void onNetworkMonitor(long startTime, long endTime, String url,
            HttpRequestInfo requestInfo, Throwable error, JSONObject extra);

    public abstract void onMonitorEvent(boolean success, String url, JSONObject data);
}
