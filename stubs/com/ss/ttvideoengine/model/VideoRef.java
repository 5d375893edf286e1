package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the video engine's video model: the streams of one video. */
public class VideoRef {
    public final List<VideoInfo> infos = new ArrayList<>();

    public VideoInfo getVideoInfo(Resolution resolution) {
        for (VideoInfo info : infos) {
            if (info.resolution == resolution) {
                return info;
            }
        }
        return null;
    }
}
