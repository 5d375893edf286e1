package com.bytedance.lynx.webview.internal;

/** Stand-in for the web view SDK's event listener (three events with key and value). */
public interface p {
    void a(String key, String value);

    void b(String key, String value);

    void c(String key, String value);
}
