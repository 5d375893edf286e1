// Stand-in for the analytics SDK's host-app info interface, implemented by the app (through a_2).
// a() app name, b() version name, c()/d() feedback keys, e() version code, f() device id,
// g() update version code, h() manifest version code, i() app id.
package com.ss.android.common;

import android.content.Context;

public interface AppContext {
    Context getContext();

    String a();

    String b();

    String c();

    String d();

    int e();

    String f();

    int g();

    int h();

    int i();

    String j();

    long k();

    String l();

    String m();

    String n();

    String getChannel();
}
