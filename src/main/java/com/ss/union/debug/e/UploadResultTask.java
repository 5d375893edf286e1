/*
 * Runnable that carries the success flag and JSON result to LogUploader.handleUploadResult.
 * postUploadResult posts it to the main thread.
 */
package com.ss.union.debug.e;

import org.json.JSONObject;

/**
 * 上传结果
 */
public final class UploadResultTask implements Runnable {
    private final boolean success;
    private final JSONObject result;

    UploadResultTask(boolean success, JSONObject result) {
        this.success = success;
        this.result = result;
    }

    @Override
    public void run() {
        LogUploader.handleUploadResult(success, result);
    }
}
