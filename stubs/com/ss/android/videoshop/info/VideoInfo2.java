package com.ss.android.videoshop.info;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  the play entity with readable setters. */
public class VideoInfo2 extends com.ss.android.videoshop.d.b_2 {
    public VideoInfo2 setVid(String vid) {
        this.vid = vid;
        return this;
    }

    public String getVid() {
        return vid;
    }

    public VideoInfo2 setResolutionIndex(int index) {
        resolutionIndex = index;
        return this;
    }

    public VideoInfo2 setCacheKey(String key) {
        authToken = key;
        return this;
    }

    public VideoInfo2 setPlayToken(String token) {
        authToken = token;
        return this;
    }

    public String getPlayToken() {
        return authToken;
    }

    public String getPlayUrl() {
        return url;
    }

    public void setPlayUrl(String url) {
        this.url = url;
    }
}
