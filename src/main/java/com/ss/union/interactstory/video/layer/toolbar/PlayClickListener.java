/*
 * Click listener that hands each click to onPlayPauseClick on the DefaultToolbarLayout it holds.
 * The toolbar installs it on its own root view, so background taps that no clickable child takes
 * end up here.
 */
package com.ss.union.interactstory.video.layer.toolbar;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class PlayClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DefaultToolbarLayout layout;

    PlayClickListener(DefaultToolbarLayout layout) {
        this.layout = layout;
    }

  @Override
  public void onClick(View view) {
      if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11223).isSupported) {
          return;
      }
      layout.onPlayPauseClick(view);
  }
}
