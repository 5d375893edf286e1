package com.bytedance.sdk.account.platform;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.account.a.a.e;

/**
 * Stand-in for the platform SDK's login listener: logs in at the account server with the auth
 * code, then a(response) on success or b(response) on failure.
 */
public abstract class l extends com.bytedance.sdk.account.platform.b.a_2 {
    final String platformAppId;
    final String platform;

    public l(Context context, String platformAppId, String platform) {
        this.platformAppId = platformAppId;
        this.platform = platform;
    }

    public abstract void a(e response);

    public abstract void b(e response);

    @Override
    public void a(Bundle response) {
        com.bytedance.sdk.account.c.d_2.platformLogin(platformAppId, platform, response.getString("auth_code"),
                new com.bytedance.sdk.account.a.a.a_2<e>() {
                    @Override
                    public void a(e answer) {
                        if (answer.b) {
                            l.this.a(answer);
                        } else {
                            l.this.b(answer);
                        }
                    }
                });
    }

    @Override
    public void b(com.bytedance.sdk.account.platform.b.b_2 error) {
        e response = new e();
        response.d = error.d;
        response.f = error.c;
        b(response);
    }
}
