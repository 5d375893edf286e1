package com.ss.android.videoshop.info;

import android.os.Bundle;

/** Stand-in for the video player framework (videoshop), readable names the app calls:  a played entity with its extras. */
public class VideoEntity {
    private final Bundle extras = new Bundle();

    public Bundle getExtras() {
        return extras;
    }
}
