/*
 * Links a layer and its view in both directions. LayerView is what Analytics drives, and
 * LayerCallback is what the two layouts call on icon clicks.
 */
package com.ss.union.interactstory.video.layer.homesingle;

interface LayerContract {
    interface LayerCallback {
        void onMuteClick();

        void onPlayClick();
    }

    interface LayerView {
        void setLayer(LayerCallback layer);

        void setMuted(boolean muted);

        void showThumbnail();

        void hideThumbnail();

        void showPlayButton();

        void hidePlayButton();

        void showMuteButton();

        void hideMuteButton();

        void setCoverUrl(String coverUrl);
    }

}
