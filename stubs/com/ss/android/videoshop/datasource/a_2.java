package com.ss.android.videoshop.datasource;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  the play url constructor (plays the entity's own url or id as is). */
public class a_2 {
}
