/*
 * Click callback for the upload-logs option; forwards to DebugFragment.uploadLogs, which uploads
 * the last five days of logs.
 */
package com.ss.union.debug.ui;

import com.ss.union.debug.d.BaseItem;
import com.ss.union.debug.d.ItemClickListener;

/**
 * 上传日志
 */
public final class UploadLogListener implements ItemClickListener {

  private final DebugFragment fragment;

  UploadLogListener(DebugFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseItem item) {
    fragment.uploadLogs(item);
  }
}
