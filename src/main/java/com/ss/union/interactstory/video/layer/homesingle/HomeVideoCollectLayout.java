/*
 * A RelativeLayout that inflates the collection binding into itself and shows a cover thumbnail, a
 * play icon (firstIcon) and a mute icon (secondIcon). Clicks on the icons pass through
 * HomeCollectMuteClickListener and HomeCollectPlayClickListener to onMuteIconClick and
 * onPlayIconClick, which forward to the LayerCallback from setLayer. The other methods are called
 * by that callback's owner and only change visibility, the mute drawable or the cover image.
 */
package com.ss.union.interactstory.video.layer.homesingle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.databinding.HomeCollectBinding;

public class HomeVideoCollectLayout extends RelativeLayout implements LayerContract.LayerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LayerContract.LayerCallback callback;
    /**
     * Inflated with this as parent and attached, so the bound views are children of this layout.
     */
    private HomeCollectBinding binding;
    private String title;
    public HomeVideoCollectLayout(Context context, String coverUrl, String title) {
        super(context);
        this.title = title;
        // Inflation comes first because setCoverUrl and both listeners need the bound views.
        binding = HomeCollectBinding.inflate(LayoutInflater.from(context), this, true);
        setCoverUrl(coverUrl);
        binding.secondIcon.setOnClickListener(new HomeCollectMuteClickListener(this));
        binding.firstIcon.setOnClickListener(new HomeCollectPlayClickListener(this));
    }

    /**
     * Reached through HomeCollectMuteClickListener; the clicked view is not used.
     */
    final void onMuteIconClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11185).isSupported) {
            return;
        }
        dispatchMuteClick();
    }

    /**
     * Reached through HomeCollectPlayClickListener. It calls the callback without a null check, so
     * it expects setLayer to have run.
     */
    final void onPlayIconClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11189).isSupported) {
            return;
        }
        callback.onPlayClick();
    }


    /**
     * Does nothing until setLayer has supplied a callback.
     */
    private void dispatchMuteClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11191).isSupported) {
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
     * Only the drawable changes. Whether the icon is visible is left to showMuteButton and
     * hideMuteButton.
     */
    @Override
    public void setMuted(boolean muted) {
        if (PatchProxy.proxy(new Object[]{new Byte(muted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11192).isSupported) {
            return;
        }
        if (muted) {
            binding.secondIcon.setImageResource(R.drawable.is_icon_mute);
        } else {
            binding.secondIcon.setImageResource(R.drawable.is_icon_voice);
        }
    }

    /**
     * Serves both the constructor's initial load and later cover changes.
     */
    @Override
    public void setCoverUrl(String coverUrl) {
        if (PatchProxy.proxy(new Object[]{coverUrl}, this, changeQuickRedirect, false, 11193).isSupported) {
            return;
        }
        binding.thumbnailView.setImageURI(coverUrl);
    }

    @Override
    public void showPlayButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11188).isSupported) {
            return;
        }
        binding.firstIcon.setVisibility(VISIBLE);
    }

    @Override
    public void hidePlayButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11194).isSupported) {
            return;
        }
        binding.firstIcon.setVisibility(GONE);
    }

    /**
     * GONE also frees the thumbnail's space in the layout, unlike INVISIBLE.
     */
    @Override
    public void hideThumbnail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11190).isSupported) {
            return;
        }
        binding.thumbnailView.setVisibility(GONE);
    }

    @Override
    public void showThumbnail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11186).isSupported) {
            return;
        }
        binding.thumbnailView.setVisibility(VISIBLE);
    }

    @Override
    public void showMuteButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11187).isSupported) {
            return;
        }
        binding.secondIcon.setVisibility(VISIBLE);
    }

    @Override
    public void hideMuteButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11184).isSupported) {
            return;
        }
        binding.secondIcon.setVisibility(GONE);
    }
}
