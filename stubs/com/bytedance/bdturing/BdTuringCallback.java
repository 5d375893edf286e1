package com.bytedance.bdturing;

import org.json.JSONObject;

/** Stand-in for the verification (captcha) SDK: result of a verification. */
public interface BdTuringCallback {
    void onSuccess(int resultCode, JSONObject result);

    void onFail(int resultCode, JSONObject result);
}
