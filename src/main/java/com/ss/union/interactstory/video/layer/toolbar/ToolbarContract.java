/*
 * Three interfaces for a video toolbar. ToolbarView is what the view offers its controller.
 * ToolbarCallback is how the view asks for state and reports clicks and seeks. ToolbarControls
 * repeats six of the ToolbarView operations. DefaultToolbarLayout implements ToolbarView and calls
 * back once setCallback has been given a callback.
 */
package com.ss.union.interactstory.video.layer.toolbar;

public interface ToolbarContract {

    interface ToolbarView {
        void updatePlayIcon();

        void setCoverUrl(String url);

        void setToolbarVisible(boolean v);

        void setBufferProgress(int bufferProgress);

        void updateProgress(long currentPosition, long totalDuration);

        void release();

        void applyFullscreenLayout(boolean fullScreen);

        void showPlayButton();

        void setMuteIcon(boolean mute);

        void hidePlayButton();

        void hideCover();

        void setCallback(ToolbarCallback callback);
    }

    interface ToolbarCallback {

        void onHalfScreenClick();

        void onPlayButtonClick();

        void onPlayAreaClick();

        void onSoundClick();

        void onOrientationClick();

        int getBufferProgress();

        boolean isPlaying();

        /**
         * Maps a seek bar value to a media time; DefaultToolbarLayout shows the result as the
         * current time while the user drags.
         */
        long getTimeForProgress(float now);

        void onSeekProgressChanged(float progress);

        void onBackPressed();
        String getTitle();

        void onSeekStop();

        void onSeekStart();

        void onExit();
    }

    interface ToolbarControls {
        void updatePlayIcon();

        void setToolbarVisible(boolean v);

        void release();

        void showPlayButton();

        void hidePlayButton();

        void hideCover();
    }
}
