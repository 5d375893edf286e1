// Stand-in for the APM SDK's log listener.
package com.bytedance.apm.g;

import org.json.JSONObject;

public interface a_2 {
    void a(String type, String name, JSONObject data);
}
