/*
 * Holds the title, message and button labels for a confirmation prompt. The labels start as
 * Chinese confirm and cancel defaults.
 */
package com.ss.union.debug.d;

import android.text.TextUtils;

/**
 * 确认对话框
 */
public class ConfirmDialog {

  public String title;
  public String message;

  public String confirmText = "确认";
  public String cancelText = "取消";

  public ConfirmDialog(String title, String message) {
    this(title, message, null, null);
  }

  public ConfirmDialog(String title, String message, String confirmText, String cancelText) {
    this.title = title;
    this.message = message;
    // A null or empty label keeps its default. This is why the two-argument constructor can pass
    // nulls.
    if (!TextUtils.isEmpty(confirmText)) this.confirmText = confirmText;
    if (!TextUtils.isEmpty(cancelText)) this.cancelText = cancelText;
  }
}
