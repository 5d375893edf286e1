package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.h;

/**
 * Stand-in for ExoPlayer's progressive media source (not served here): one uri and the data
 * source factory it is read with.
 */
public class t {
    private final Uri uri;
    private final h.a_2 dataSourceFactory;

    t(Uri uri, h.a_2 dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    public Uri getUri() {
        return uri;
    }

    public h.a_2 getDataSourceFactory() {
        return dataSourceFactory;
    }

    /** Factory. */
    public static class a_2 implements p {
        private final h.a_2 dataSourceFactory;

        public a_2(h.a_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        @Override
        public t a(Uri uri) {
            return new t(uri, dataSourceFactory);
        }
    }
}
