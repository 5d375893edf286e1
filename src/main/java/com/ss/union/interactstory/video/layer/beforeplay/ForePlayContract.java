/*
 * Three interfaces tie the cover layer together: PlayLayerView is driven by the layer,
 * PlayLayerCallback receives the view's taps, and PlayLayerListener is an optional observer
 * reached through getListener.
 */
package com.ss.union.interactstory.video.layer.beforeplay;

public interface ForePlayContract {

    interface PlayLayerView {
        void show();

        void updateSoundIcon(boolean mute);

        void hide();

        void setMaskVisible(boolean visible);

        void setCallback(PlayLayerCallback callback);
    }

    interface PlayLayerCallback {
        void onPlayClick();

        void onSoundClick();

        void onReplayClick();

        void onBackClick();

        PlayLayerListener getListener();
    }

    interface PlayLayerListener {
        void onShow();

        void onSoundChanged(boolean on);

        void onMaskChanged(boolean visible);
    }
}
