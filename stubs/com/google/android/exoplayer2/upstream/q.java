package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Stand-in for ExoPlayer's DefaultDataSourceFactory (not served here): keeps the user agent; the
 * platform player reads the uri itself.
 */
public class q implements h.a_2 {
    private final Context context;
    private final String userAgent;

    public q(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }
}
