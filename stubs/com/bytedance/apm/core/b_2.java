// Stand-in for the APM SDK's dynamic params provider: a() common params, b() session, c() user id.
package com.bytedance.apm.core;

import java.util.Map;

public interface b_2 {
    Map<String, String> a();

    String b();

    long c();
}
