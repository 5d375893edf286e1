package com.ss.android.account.token;

import com.bytedance.retrofit2.b.b_2;
import com.bytedance.retrofit2.b.c_2;
import com.bytedance.retrofit2.d.a_2.a_3;
import com.bytedance.retrofit2.v;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the account SDK's token interceptor: adds the session token (X-Tt-Token) to each
 * request and keeps a new one the server sends back.
 */
public class a_2 implements com.bytedance.retrofit2.d.a_2 {
    private static volatile String token;

    public static void a(String sessionToken) {
        token = sessionToken;
    }

    public static String a() {
        return token;
    }

    @Override
    public v intercept(a_3 chain) throws Exception {
        c_2 request = chain.a();
        String current = token;
        if (current != null && request.a("X-Tt-Token") == null) {
            List<b_2> headers = new ArrayList<>(request.c());
            headers.add(new b_2("X-Tt-Token", current));
            request = request.l().a(headers).c();
        }
        v response = chain.a(request);
        b_2 sent = response.a().a("X-Tt-Token");
        if (sent != null && sent.b() != null && !sent.b().isEmpty()) {
            token = sent.b();
        }
        return response;
    }
}
