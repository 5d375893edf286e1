package com.ss.android.videoshop.api;

/** Stand-in for the video player framework (videoshop), readable names the app calls:  a layer's event handler type. */
public interface LayerEventHandler {
}
