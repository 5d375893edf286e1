package com.google.android.exoplayer2.source;

import android.net.Uri;

/**
 * Stand-in for ExoPlayer's media source factory (not served here).
 */
public interface p {
    /** Creates the media source for the uri. */
    t a(Uri uri);
}
