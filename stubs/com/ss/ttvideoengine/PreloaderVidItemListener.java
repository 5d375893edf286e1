package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoInfo;

import java.util.List;
import java.util.Map;

/** Stand-in for the preload task's source callbacks (play api and auth for a video id). */
public interface PreloaderVidItemListener {
    void onUsingUrlInfos(List<VideoInfo> list);

    String apiString(Map<String, String> params, String videoId, int type);

    String authString(String videoId, int type);
}
