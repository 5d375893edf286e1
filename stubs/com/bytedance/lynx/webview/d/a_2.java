package com.bytedance.lynx.webview.d;

/** Stand-in for the web view SDK's build info (its version, registered with the crash SDK). */
public class a_2 {
    public static final String d = "0.0.0";
}
