// Stand-in for the crash SDK's crash callback.
package com.bytedance.crash;

public interface h_2 {
    void a(d_2 type, String crash, Thread thread);
}
