// Stand-in for the settings SDK's fetch response: a success, b data, c vid info, d context info.
// a_2 tracks which settings keys were read.
package com.bytedance.news.common.settings.api;

import android.content.Context;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import org.json.JSONObject;

public class b {

    public boolean a;
    public d_2 b;
    public JSONObject c;
    public String d;

    public static class a_2 {

        private static a_2 instance;
        private final Set<String> exposed = Collections.synchronizedSet(new HashSet<>());

        public static synchronized a_2 a(Context context) {
            if (instance == null) {
                instance = new a_2();
            }
            return instance;
        }

        public void a(String key) {
            exposed.add(key);
        }

        /** Whether all settings share one preferences file; this stand-in keeps one per interface. */
        public boolean b() {
            return false;
        }
    }
}
