package com.ss.android.videoshop.info;

/** Stand-in for the video player framework (videoshop), readable names the app calls:  the played video as listeners see it. */
public class VideoInfo extends VideoEntity {
}
