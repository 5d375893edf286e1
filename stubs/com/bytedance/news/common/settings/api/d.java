// Stand-in for the settings SDK's settings data as built by a request service.
package com.bytedance.news.common.settings.api;

import org.json.JSONObject;

public class d extends d_2 {
    public d(JSONObject settings, JSONObject vidInfo) {
        super(settings, vidInfo, "");
    }
}
