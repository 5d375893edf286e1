package com.ss.android.videoshop.info;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  the play entity with readable setters. */
public class PlayEntity extends com.ss.android.videoshop.d.b_2 {
    public PlayEntity setVid(String vid) {
        this.vid = vid;
        return this;
    }

    public String getVid() {
        return vid;
    }

    public PlayEntity setResolutionIndex(int index) {
        resolutionIndex = index;
        return this;
    }

    public PlayEntity setCacheKey(String key) {
        authToken = key;
        return this;
    }

    public PlayEntity setPlayToken(String token) {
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
