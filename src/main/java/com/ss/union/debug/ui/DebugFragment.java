/*
 * Builds the debug page's option list and handles each option's click. getItems returns a header
 * followed by four action items. Each item holds a small listener class that calls back into a
 * package-private method here. Those methods open an info activity, upload the last five days of
 * logs, clear cache directories behind a confirmation dialog, or open a user-agent web page.
 */
package com.ss.union.debug.ui;

import android.content.Intent;

import com.ss.union.core.ToastUtils;
import com.ss.union.core.intent.UrlRouter;
import com.ss.union.debug.activity.BaseDebugFragment;
import com.ss.union.debug.activity.DebugContextInfoActivity;
import com.ss.union.debug.d.ActionItem;
import com.ss.union.debug.d.BaseItem;
import com.ss.union.debug.d.ConfirmDialog;
import com.ss.union.debug.d.HeaderItem;
import com.ss.union.debug.e.LogUploader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DebugFragment extends BaseDebugFragment {

  @Override
  public List<BaseItem> getItems() {
    List<BaseItem> items = new ArrayList<>();
    items.add(HeaderItem.create("常用"));
    items.add(ActionItem.create("应用信息", "点击查看应用和账户信息", new OpenInfoListener(this)));

    items.add(ActionItem.create("上传日志", "点击上传近5天的日志信息", new UploadLogListener(this)));

    items.add(ActionItem.create("清除应用缓存", "图片、视频等缓存将会被清空",
        new ClearCacheListener(this)).setDialog(new ConfirmDialog("确定清除缓存数据?", "图片、视频等缓存将会被清空")));

    items.add(ActionItem.of("检验TTWebView", new WebViewCheckListener(this)));

    return items;
  }

  /**
   * Starts DebugContextInfoActivity; the clicked item is not used.
   */
  final void openContextInfo(BaseItem item) {
    startActivity(new Intent(getContext(), DebugContextInfoActivity.class));
  }

  /**
   * Ignores the item and delegates to uploadRecentLogs.
   */
  final void uploadLogs(BaseItem item) {
    uploadRecentLogs();
  }

  final void clearCache(BaseItem item) {
    // An exception for one directory is printed, the remaining directories are still cleared
    // and the toast reports it.
    boolean failed = false;
    try {
      com.bytedance.android.standard.tools.b.a_2.a(getContext().getCacheDir().getAbsolutePath());
    } catch (Exception e) {
      e.printStackTrace();
      failed = true;
    }
    for (File file : getContext().getExternalCacheDirs()) {
      try {
        com.bytedance.android.standard.tools.b.a_2.a(file.getAbsolutePath());
      } catch (Exception e) {
        e.printStackTrace();
        failed = true;
      }
    }
    ToastUtils.show(failed ? "部分缓存清除失败" : "已清除");
  }

  final void openUserAgent(BaseItem item) {
    // Opens a fixed user-agent lookup page through UrlRouter from the hosting activity.
    UrlRouter.openUrl(getActivity(), "https://www.ip138.com/useragent/");
  }

  private void uploadRecentLogs() {
    long end = System.currentTimeMillis();
    // Five days is 432,000,000 ms, so an end of 432,000,000 gives a start of 0.
    long start = end - TimeUnit.DAYS.toMillis(5);
    LogUploader.upload(start, end, "Debug页面主动上报");
  }
}
