// Stand-in for the crash SDK's common-params provider: a() fields, b() device id, c() user id,
// d() session id, e() plugin versions, f() patch list.
package com.bytedance.crash;

import java.util.List;
import java.util.Map;

public interface g_2 {
    Map<String, Object> a();

    String b();

    long c();

    String d();

    Map<String, Integer> e();

    List<String> f();
}
