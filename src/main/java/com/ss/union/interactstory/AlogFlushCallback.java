/*
 * Singleton callback whose one method asynchronously flushes ALog; ISApplication.initCrashSdk
 * passes the instance to m_2.a along with the log directory.
 */
package com.ss.union.interactstory;

import com.ss.android.agilelogger.ALog;

public final class AlogFlushCallback implements com.bytedance.crash.alog.c_2 {

    static final com.bytedance.crash.alog.c_2 instance = new AlogFlushCallback();

    private AlogFlushCallback() {
    }

    @Override
    public void a() {
        ALog.asyncFlush();
    }
}
