package com.ss.android.videoshop.a;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  the media view's attach listener (a attached, b detached). */
public interface a_2 {
    void a();

    void b();
}
