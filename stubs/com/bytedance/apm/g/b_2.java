// Stand-in for the APM SDK's state listener: a() start complete, b() ready.
package com.bytedance.apm.g;

public interface b_2 {
    void a();

    void b();
}
