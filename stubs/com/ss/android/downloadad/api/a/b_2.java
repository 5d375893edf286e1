package com.ss.android.downloadad.api.a;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the download SDK: what is kept of a task's model (ad flag and extra json). */
public class b_2 {
    private final boolean ad;
    private final String extra;

    public b_2(boolean ad, String extra) {
        this.ad = ad;
        this.extra = extra;
    }

    /** Whether the task came from an ad. */
    public boolean c() {
        return ad;
    }

    /** The model's extra json, or null. */
    public JSONObject g() {
        if (extra == null || extra.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(extra);
        } catch (JSONException e) {
            return null;
        }
    }
}
