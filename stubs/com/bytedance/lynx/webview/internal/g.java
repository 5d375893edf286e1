package com.bytedance.lynx.webview.internal;

import org.json.JSONObject;

/** Stand-in for the web view SDK's exception reporter: a normal and an important report. */
public abstract class g {
    public void a(int category, JSONObject categoryData, JSONObject metricData) {
    }

    public void b(int category, JSONObject categoryData, JSONObject metricData) {
    }
}
