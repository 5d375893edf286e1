package com.ss.android.videoshop.event;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  a video event; its type is one of the constants below. */
public interface g extends Event {
    int VIDEO_LAYER_EVENT_PLAY_START = 100;
    int VIDEO_LAYER_EVENT_PLAY_PREPARE = 101;
    int VIDEO_LAYER_EVENT_PLAY_COMPLETE = 102;
    int VIDEO_LAYER_EVENT_PLAY_PAUSE = 104;
    int VIDEO_LAYER_EVENT_PLAY_RESUME = 105;
    int VIDEO_LAYER_EVENT_PLAY_PREPARED = 106;
    int VIDEO_LAYER_EVENT_BUFFER_START = 107;
    int VIDEO_LAYER_EVENT_BUFFER_UPDATE = 108;
    int VIDEO_LAYER_EVENT_BUFFER_END = 109;
    int VIDEO_LAYER_EVENT_SEEK_START = 110;
    int VIDEO_LAYER_EVENT_SEEK_COMPLETE = 111;
    int VIDEO_LAYER_EVENT_RENDER_START = 112;
    int VIDEO_LAYER_EVENT_PLAY_ERROR = 113;
    int VIDEO_LAYER_EVENT_PLAY_PLAYING = 114;
    int VIDEO_LAYER_EVENT_VIDEO_RELEASE = 115;
    int VIDEO_LAYER_EVENT_VIDEO_STOP = 116;
    int VIDEO_LAYER_EVENT_PROGRESS_CHANGE = 200;
    int VIDEO_LAYER_EVENT_FULLSCREEN_CHANGE = 300;
}
