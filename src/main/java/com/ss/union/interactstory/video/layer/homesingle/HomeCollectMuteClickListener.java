/*
 * Relays a click on the collection layout's mute icon to HomeVideoCollectLayout.onMuteIconClick,
 * passing the clicked view along.
 */
package com.ss.union.interactstory.video.layer.homesingle;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class HomeCollectMuteClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final HomeVideoCollectLayout layout;

    /**
     * Package-private; HomeVideoCollectLayout creates it and registers it on secondIcon.
     */
    HomeCollectMuteClickListener(HomeVideoCollectLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View source) {
        if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 11182).isSupported) {
            return;
        }
        layout.onMuteIconClick(source);
    }
}
