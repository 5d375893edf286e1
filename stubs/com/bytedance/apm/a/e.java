// Stand-in for the APM SDK's log-flush hook, run before an upload.
package com.bytedance.apm.a;

public interface e {
    void a();
}
