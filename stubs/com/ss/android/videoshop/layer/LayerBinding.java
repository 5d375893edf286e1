package com.ss.android.videoshop.layer;

/** Stand-in for the video player framework (videoshop), readable names the app calls:  what a layer is bound to (its host). */
public interface LayerBinding {
}
