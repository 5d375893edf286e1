/*
 * Click listener that passes every click to the DefaultToolbarLayout it was built with, through
 * that layout's package-private onActionClick. The toolbar attaches it to its orientation and
 * sound buttons.
 */
package com.ss.union.interactstory.video.layer.toolbar;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ActionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DefaultToolbarLayout layout;

    ActionClickListener(DefaultToolbarLayout layout) {
        this.layout = layout;
    }

  @Override
  public void onClick(View view) {
      if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11222).isSupported) {
          return;
      }
      layout.onActionClick(view);
  }
}
