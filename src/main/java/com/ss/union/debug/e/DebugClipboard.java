/*
 * Copies text to the system clipboard as a plain-text clip, logging the content first.
 */
package com.ss.union.debug.e;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.ss.android.agilelogger.ALog;

/**
 * DebugClipboard - 调试剪贴板（复制内容到剪贴板）
 */
public class DebugClipboard {

  /**
   * 复制内容到剪贴板
   */
  public static void copyToClipboard(Context context, CharSequence label, CharSequence content) {
    // Exceptions, including the one raised if the clipboard service comes back null, are caught
    // and logged instead of reaching the caller.
    try {
      ALog.i("DEBUG_PAGE_UTILS", "复制内容至剪贴板:" + content);
      ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
      cm.setPrimaryClip(ClipData.newPlainText(label, content));
    } catch (Exception e) {
      ALog.e("DEBUG_PAGE_UTILS", "复制到剪贴板出错", e);
    }
  }
}
