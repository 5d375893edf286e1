package com.bytedance.sdk.account.platform;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.account.a.a.e;

/**
 * Stand-in for the platform SDK's bind listener: takes the platform account from the account
 * server with the auth code, then b(response) on success or a(response) on failure. The
 * five-argument a (account already bound elsewhere) never comes from the stand-in server.
 */
public abstract class j extends com.bytedance.sdk.account.platform.b.a_2 {
    final String platformAppId;
    final String platform;

    public j(Context context, String platformAppId, String platform) {
        this.platformAppId = platformAppId;
        this.platform = platform;
    }

    public abstract void a(e response, String prompt, String uniqueId, String authCode,
                           com.bytedance.sdk.account.platform.e.a_2 error);

    public abstract void a(e response);

    public abstract void b(e response);

    @Override
    public void a(Bundle response) {
        com.bytedance.sdk.account.c.d_2.platformLogin(platformAppId, platform, response.getString("auth_code"),
                new com.bytedance.sdk.account.a.a.a_2<e>() {
                    @Override
                    public void a(e answer) {
                        if (answer.b) {
                            j.this.b(answer);
                        } else {
                            j.this.a(answer);
                        }
                    }
                });
    }

    @Override
    public void b(com.bytedance.sdk.account.platform.b.b_2 error) {
        e response = new e();
        response.d = error.d;
        response.f = error.c;
        a(response);
    }
}
