/*
 * A RelativeLayout that inflates the single-video binding into itself and shows a cover thumbnail,
 * a play icon (firstIcon) and a mute icon (secondIcon). Clicks on the two icons pass through small
 * listener classes into onPlayIconClick and onMuteIconClick, which forward to the LayerCallback
 * given by setLayer. The remaining methods are driven by that callback's owner. They change only
 * visibility, the mute drawable or the cover image.
 */
package com.ss.union.interactstory.video.layer.homesingle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.databinding.HomeSingleBinding;

public class HomeSingleVideoLayout extends RelativeLayout implements LayerContract.LayerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LayerContract.LayerCallback callback;
    /**
     * Inflated with this as parent and attached, so the bound views are children of this layout.
     */
    private HomeSingleBinding binding;
    private String title;
    public HomeSingleVideoLayout(Context context, String coverUrl, String title) {
        super(context);
        this.title = title;
        // Inflation comes first because loadCover and both listeners need the bound views.
        binding = HomeSingleBinding.inflate(LayoutInflater.from(context), this, true);
        binding.secondIcon.setOnClickListener(new HomeSingleMuteClickListener(this));
        loadCover(coverUrl);
        binding.firstIcon.setOnClickListener(new HomeSinglePlayClickListener(this));
    }

    /**
     * Reached through HomeSingleMuteClickListener; the clicked view is not used.
     */
    final void onMuteIconClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11175).isSupported) {
            return;
        }
        dispatchMuteClick();
    }

    /**
     * Reached through HomeSinglePlayClickListener. It calls the callback without a null check, so
     * it expects setLayer to have run.
     */
    final void onPlayIconClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11174).isSupported) {
            return;
        }
        callback.onPlayClick();
    }


    /**
     * Does nothing until setLayer has supplied a callback.
     */
    private void dispatchMuteClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11178).isSupported) {
            return;
        }
        LayerContract.LayerCallback layerCallback = callback;
        if (layerCallback == null) {
            return;
        }
        layerCallback.onMuteClick();
    }

    @Override
    public void setLayer(LayerContract.LayerCallback layer) {
        this.callback = layer;
    }

    /**
     * Shared by the constructor's initial load and setCoverUrl, so both update the thumbnail the
     * same way.
     */
    public void loadCover(String cover) {
        if (PatchProxy.proxy(new Object[]{cover}, this, changeQuickRedirect, false, 11173).isSupported) {
            return;
        }
        binding.thumbnailView.setImageURI(cover);
    }

    /**
     * Only the drawable changes. Whether the icon is visible is left to showMuteButton and
     * hideMuteButton.
     */
    @Override
    public void setMuted(boolean muted) {
        if (PatchProxy.proxy(new Object[]{new Byte(muted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11179).isSupported) {
            return;
        }
        if (muted) {
            binding.secondIcon.setImageResource(R.drawable.is_icon_mute);
        } else {
            binding.secondIcon.setImageResource(R.drawable.is_icon_voice);
        }
    }

    /**
     * GONE also frees the thumbnail's space in the layout, unlike INVISIBLE.
     */
    @Override
    public void hideThumbnail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11177).isSupported) {
            return;
        }
        binding.thumbnailView.setVisibility(GONE);
    }

    @Override
    public void showThumbnail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11171).isSupported) {
            return;
        }
        binding.thumbnailView.setVisibility(VISIBLE);
    }

    @Override
    public void showMuteButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11172).isSupported) {
            return;
        }
        binding.secondIcon.setVisibility(VISIBLE);
    }

    @Override
    public void hideMuteButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11170).isSupported) {
            return;
        }
        binding.secondIcon.setVisibility(GONE);
    }

    @Override
    public void setCoverUrl(String coverUrl) {
        if (PatchProxy.proxy(new Object[]{coverUrl}, this, changeQuickRedirect, false, 11180).isSupported) {
            return;
        }
        loadCover(coverUrl);
    }

    @Override
    public void showPlayButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11176).isSupported) {
            return;
        }
        binding.firstIcon.setVisibility(VISIBLE);
    }

    /**
     * GONE removes the icon from layout as well as from view.
     */
    @Override
    public void hidePlayButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11181).isSupported) {
            return;
        }
        binding.firstIcon.setVisibility(GONE);
    }
}
