// Stand-in for the APM SDK's memory-trim listener.
package com.bytedance.apm.g;

public interface c_2 {
    void a(String reason);
}
