// Stand-in for the APM SDK's log-upload result callback.
package com.bytedance.apm.a;

import org.json.JSONObject;

public interface d_2 {
    void a(boolean success, JSONObject result);
}
