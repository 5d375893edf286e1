package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer's DataSource (not served here): only its factory type.
 */
public interface h {
    /** Data source factory. */
    interface a_2 {
        /** The user agent sent with network reads. */
        String getUserAgent();
    }
}
