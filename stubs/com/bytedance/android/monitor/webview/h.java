// Stand-in for the web view monitor's default settings supplier.
package com.bytedance.android.monitor.webview;

public class h {
}
