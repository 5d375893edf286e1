// Stand-in for the settings SDK's settings data: a() the settings JSON, b() the vid info,
// c() the token the data was fetched under.
package com.bytedance.news.common.settings.api;

import org.json.JSONObject;

public class d_2 {

    protected final JSONObject settings;
    protected final JSONObject vidInfo;
    protected final String token;

    public d_2(JSONObject settings, JSONObject vidInfo, String token) {
        this.settings = settings;
        this.vidInfo = vidInfo;
        this.token = token;
    }

    public JSONObject a() {
        return settings;
    }

    public JSONObject b() {
        return vidInfo;
    }

    public String c() {
        return token;
    }
}
