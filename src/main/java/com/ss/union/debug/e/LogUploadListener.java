/*
 * Singleton passed to the upload call in LogUploader. a(success, json) forwards both to
 * postUploadResult, which handles them on the main thread.
 */
package com.ss.union.debug.e;

import org.json.JSONObject;

/**
 * LogUploadListener
 */
public final class LogUploadListener implements com.bytedance.apm.a.d_2 {
    static final com.bytedance.apm.a.d_2 instance = new LogUploadListener();

    private LogUploadListener() {
    }

    @Override
    public void a(boolean success, JSONObject jsonObject) {
        LogUploader.postUploadResult(success, jsonObject);
    }
}
