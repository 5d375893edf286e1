/*
 * Event holding one boolean; the constructor passes the fixed value 1100 to the c_2 constructor,
 * and enabled is set once and read through getEnabled.
 */
package com.ss.union.interactstory.video.event;

import com.ss.android.videoshop.event.c_2;

public class VideoStateEvent extends c_2 {

    private boolean enabled;

    public VideoStateEvent(boolean enabled) {
        super(1100);
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return this.enabled;
    }
}
