/*
 * Runnable that carries an exception to LogUploader.handleUploadError; flushLogs posts it to the
 * main thread.
 */
package com.ss.union.debug.e;

/**
 * UploadErrorTask
 */
public final class UploadErrorTask implements Runnable {
    private final Exception error;

    UploadErrorTask(Exception error) {
        this.error = error;
    }

    @Override
    public void run() {
        LogUploader.handleUploadError(error);
    }
}
