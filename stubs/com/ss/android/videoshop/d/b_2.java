package com.ss.android.videoshop.d;

import com.ss.android.videoshop.j.a_2;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  the play entity: what to play (video id with its auth token, a url or a local file) and how. */
public class b_2 extends com.ss.android.videoshop.info.VideoInfo {
    protected String vid;
    protected String authToken;
    protected String url;
    protected String localPath;
    protected int resolutionIndex;
    protected boolean flagA;
    protected boolean flagB;
    protected long startPosition;
    protected long preloadSize;
    protected a_2 config;

    /** Video id. */
    public b_2 a(String vid) {
        this.vid = vid;
        return this;
    }

    /** Resolution index. */
    public b_2 a(int index) {
        resolutionIndex = index;
        return this;
    }

    public b_2 a(boolean value) {
        flagA = value;
        return this;
    }

    public b_2 b(boolean value) {
        flagB = value;
        return this;
    }

    /** Play auth token (also the cache key). */
    public b_2 d(String token) {
        authToken = token;
        return this;
    }

    /** Play url. */
    public b_2 b(String url) {
        this.url = url;
        return this;
    }

    /** Local file. */
    public b_2 c(String path) {
        localPath = path;
        return this;
    }

    /** Start position in ms. */
    public b_2 a(long position) {
        startPosition = position;
        return this;
    }

    /** Preload size in bytes. */
    public b_2 b(long size) {
        preloadSize = size;
        return this;
    }

    /** Play settings. */
    public b_2 a(a_2 config) {
        this.config = config;
        return this;
    }

    /** Play settings (a default one when none is set). */
    public a_2 w() {
        if (config == null) {
            config = a_2.a();
        }
        return config;
    }

    /** Video id. */
    public String d() {
        return vid;
    }

    /** Cache key (the auth token). */
    public String p() {
        return authToken;
    }

    /** Start position in ms. */
    public long c() {
        return startPosition;
    }

    /** What the engine plays: local file, url or video id. */
    public String getSource() {
        if (localPath != null && !localPath.isEmpty()) {
            return localPath;
        }
        if (url != null && !url.isEmpty()) {
            return url;
        }
        return vid;
    }
}
