package com.bytedance.lynx.webview.internal;

/** Stand-in for the web view SDK's log listener. */
public interface d_2 {
    void a(String message);
}
