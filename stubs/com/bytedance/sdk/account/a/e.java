package com.bytedance.sdk.account.a;

import java.util.Map;

/** Stand-in for the account SDK's account API (implemented by c.d_2 against the app's server). */
public interface e {
    /** Logs out. */
    void a(String scene, Map<String, String> extra, com.bytedance.sdk.account.a.a.a_2<com.bytedance.sdk.account.a.a.c_2> callback);

    /** Visitor login by device id. */
    void a(com.bytedance.sdk.account.a.b.d_2 callback);

    /** Cancels a pending account deletion. */
    void a(String token, com.bytedance.sdk.account.a.b.a_2 callback);

    /** Sends an SMS code (the stand-in server logs it). */
    void a(String mobile, int type, com.bytedance.sdk.account.e.b.a.c_2 callback);

    /** Registers / binds with an SMS code. */
    void a(String mobile, String code, String captcha, int unbindExist, com.bytedance.sdk.account.e.b.a.a_2 callback);

    /** Logs in with an SMS code. */
    void a(String mobile, String code, String captcha, com.bytedance.sdk.account.e.b.a.b_2 callback);
}
