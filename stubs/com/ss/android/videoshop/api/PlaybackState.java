package com.ss.android.videoshop.api;

import com.ss.ttm.player.PlaybackParams;

/** Stand-in for the video player framework (videoshop), readable names the app calls:  the playback state. */
public interface PlaybackState {
    boolean isPlaying();

    boolean isPlayable();

    boolean isPaused();

    long getDuration();

    PlaybackParams getPlaybackParams();
}
