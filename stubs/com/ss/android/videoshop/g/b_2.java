package com.ss.android.videoshop.g;

import android.view.ViewGroup;

import com.ss.android.videoshop.a.n;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  the layer host of a media view. */
public class b_2 implements com.ss.android.videoshop.layer.LayerBinding {
    private final SimpleMediaView mediaView;

    public b_2(SimpleMediaView mediaView) {
        this.mediaView = mediaView;
    }

    /** Root the layers' views go in. */
    public ViewGroup b() {
        return mediaView;
    }

    /** Play entity. */
    public com.ss.android.videoshop.d.b_2 f() {
        return mediaView.playEntity();
    }

    /** Player state. */
    public n g() {
        return mediaView.getState();
    }

    /** Player state (as h). */
    public n h() {
        return mediaView.getState();
    }

    /** Runs a command. */
    public boolean a(com.ss.android.videoshop.b.a_2 command) {
        return mediaView.execCommand(command);
    }

    /** Sends an event to the layers. */
    public void a(com.ss.android.videoshop.event.g event) {
        mediaView.a(event);
    }

    public SimpleMediaView getMediaView() {
        return mediaView;
    }
}
