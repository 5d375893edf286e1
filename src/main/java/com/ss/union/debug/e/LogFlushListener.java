/*
 * Singleton passed to the upload call in LogUploader; its a() method delegates to
 * LogUploader.flushLogs.
 */
package com.ss.union.debug.e;

/**
 * LogFlushListener
 */
public final class LogFlushListener implements com.bytedance.apm.a.e {

    static final com.bytedance.apm.a.e instance = new LogFlushListener();

    private LogFlushListener() {
    }

    @Override
    public void a() {
        LogUploader.flushLogs();
    }
}
