package com.ss.android.videoshop.api;

import com.ss.android.videoshop.info.VideoInfo;
import com.ss.ttvideoengine.utils.Error;

/** Stand-in for the video player framework (videoshop), readable names the app calls:  play callbacks of a media view; Base is the empty one. */
public interface VideoEventListener {
    void onVideoPlay(VideoEngine engine, VideoInfo info);

    void onVideoRestart(VideoEngine engine, VideoInfo info);

    void onVideoCompleted(VideoEngine engine, VideoInfo info);

    void onProgressUpdate(VideoEngine engine, VideoInfo info, int progress, int duration);

    void onVideoSeekComplete(VideoEngine engine, VideoInfo info, boolean success);

    void onError(VideoEngine engine, VideoInfo info, Error error);

    class Base implements VideoEventListener {
        @Override
        public void onVideoPlay(VideoEngine engine, VideoInfo info) {
        }

        @Override
        public void onVideoRestart(VideoEngine engine, VideoInfo info) {
        }

        @Override
        public void onVideoCompleted(VideoEngine engine, VideoInfo info) {
        }

        @Override
        public void onProgressUpdate(VideoEngine engine, VideoInfo info, int progress, int duration) {
        }

        @Override
        public void onVideoSeekComplete(VideoEngine engine, VideoInfo info, boolean success) {
        }

        @Override
        public void onError(VideoEngine engine, VideoInfo info, Error error) {
        }
    }
}
