/*
 * Relays a click on the single-video layout's play icon to HomeSingleVideoLayout.onPlayIconClick,
 * passing the clicked view along.
 */
package com.ss.union.interactstory.video.layer.homesingle;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class HomeSinglePlayClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final HomeSingleVideoLayout layout;

    /**
     * Package-private; HomeSingleVideoLayout creates it and registers it on firstIcon.
     */
    HomeSinglePlayClickListener(HomeSingleVideoLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View source) {
        if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 11169).isSupported) {
            return;
        }
        layout.onPlayIconClick(source);
    }
}
