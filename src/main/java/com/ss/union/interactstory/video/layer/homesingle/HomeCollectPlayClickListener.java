/*
 * Relays a click on the collection layout's play icon to HomeVideoCollectLayout.onPlayIconClick,
 * passing the clicked view along.
 */
package com.ss.union.interactstory.video.layer.homesingle;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class HomeCollectPlayClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final HomeVideoCollectLayout layout;

    /**
     * Package-private; HomeVideoCollectLayout creates it and registers it on firstIcon.
     */
    HomeCollectPlayClickListener(HomeVideoCollectLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View source) {
        if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 11183).isSupported) {
            return;
        }
        layout.onPlayIconClick(source);
    }
}
