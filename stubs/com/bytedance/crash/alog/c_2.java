// Stand-in for the crash SDK's ALog flush hook, called before a crash report is written.
package com.bytedance.crash.alog;

public interface c_2 {
    void a();
}
