package com.bytedance.bdturing;

import org.json.JSONObject;

/** Stand-in for the verification (captcha) SDK (shortened names): result of a captcha (a error, b passed). */
public interface b_2 {
    void a(int error, JSONObject extras);

    void b(int result, JSONObject extras);
}
