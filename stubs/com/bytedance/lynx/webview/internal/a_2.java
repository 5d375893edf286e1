package com.bytedance.lynx.webview.internal;

/** Stand-in for the web view SDK's app info getter. */
public interface a_2 {
    AppInfo a();

    AppInfo b();
}
