/*
 * Starts a log upload for a time range and reports the outcome as a toast. The static uploading
 * flag rejects a new request until a result or a flush error clears it. upload passes two
 * singleton callbacks to the upload call: one flushes logs, the other posts the result to the main
 * thread.
 */
package com.ss.union.debug.e;

import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.ss.android.agilelogger.ALog;
import com.ss.union.core.AppContextHolder;
import com.ss.union.core.ToastUtils;

import org.json.JSONObject;

/**
 * LogUploader
 */
public class LogUploader {

  /**
   * Set only after both config checks pass. Cleared by handleUploadError or handleUploadResult.
   */
  private static boolean uploading = false;

  /**
   * 上传日志文件
   */
  public static void upload(long start, long end, String reasonDesc) {
    if (uploading) {
      ToastUtils.show(AppContextHolder.getApplication(), "当前有日志正在上传..");
      return;
    }

    if (ALog.sConfig == null || TextUtils.isEmpty(ALog.sConfig.e())) {
      uploading = false;
      String msg = null;
      if (ALog.sConfig == null) {
        msg = "ALog.sConfig is null";
      } else if (TextUtils.isEmpty(ALog.sConfig.e())) {
        msg = "Alog logDirPath is empty";
      }
      ToastUtils.show(AppContextHolder.getApplication(), "uploadLog error:" + msg);
      return;
    }

    uploading = true;
    // Converts milliseconds to seconds by integer division, so 86,400,123 ms becomes 86,400 and
    // the remainder is dropped.
    com.bytedance.apm.b_2.a(ALog.sConfig.e(), start / 1000, end / 1000, reasonDesc, LogFlushListener.instance
        , LogUploadListener.instance);
  }

  /**
   * 刷新日志
   */
  static final void flushLogs() {
    try {
      ALog.asyncFlush();
      // Blocks the calling thread for one second after requesting the flush.
      Thread.sleep(1000);
    } catch (Exception e) {
      // A failure is handed to the main thread, where handleUploadError clears the uploading flag.
      MainHandler.get().post(new UploadErrorTask(e));
    }
  }

  /**
   * 处理上传错误
   */
  static final void handleUploadError(Exception e) {
    uploading = false;
    Logger.e("ALogUtil", "uploadLog error", e);
  }

  /**
   * 发布上传结果
   */
  static final void postUploadResult(boolean success, JSONObject result) {
    MainHandler.get().post(new UploadResultTask(success, result));
  }

  /**
   * 处理上传结果
   */
  static final void handleUploadResult(boolean success, JSONObject result) {
    // Clears the flag before the toast, so a new upload can start.
    uploading = false;
    if (success) {
      ToastUtils.show(AppContextHolder.getApplication(), "日志上传成功");
    } else {
      ToastUtils.show(AppContextHolder.getApplication(), "日志上传失败:"
          + (result == null ? "" : result.toString()));
    }
  }
}
