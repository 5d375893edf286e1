// Stand-in for the web view monitor config; a_2 is its builder.
package com.bytedance.android.monitor.webview;

public class c_2 {

    public static class a_2 {
        h settings;
        String[] webViewClasses = new String[0];
        boolean a;
        boolean b;

        public a_2 a(h settings) {
            this.settings = settings;
            return this;
        }

        public a_2 a(String[] webViewClasses) {
            this.webViewClasses = webViewClasses;
            return this;
        }

        public a_2 a(boolean value) {
            a = value;
            return this;
        }

        public a_2 b(boolean value) {
            b = value;
            return this;
        }
    }
}
